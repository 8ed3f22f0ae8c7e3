// Stand-in of the management node's ImagePlatform: the OS family of an image or VM.
package org.fenlario.header.image;

public enum ImagePlatform {
    Linux,
    Windows,
    Other,
    Paravirtualization
}
