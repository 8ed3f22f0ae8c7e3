package org.fenlario.guesttools;

import org.fenlario.header.image.ImagePlatform;

/**
 * The kind of guest tools agent a VM can run, by its platform and its host's hypervisor. Its name is
 * what GuestToolsVO.agentType stores.
 */
public enum GuestToolsAgentType {
    LinuxKVM(ImagePlatform.Linux, "KVM"),
    WindowsKVM(ImagePlatform.Windows, "KVM");

    private final ImagePlatform platform;
    private final String hypervisorType;

    GuestToolsAgentType(ImagePlatform platform, String hypervisorType) {
        this.platform = platform;
        this.hypervisorType = hypervisorType;
    }

    public String getHypervisorType() {
        return hypervisorType;
    }

    /**
     * Null when no agent serves this platform on this hypervisor.
     */
    public static GuestToolsAgentType fromImagePlatformAndHypervisorType(ImagePlatform platform, String hypervisorType) {
        for (GuestToolsAgentType type : values()) {
            if (type.platform == platform && type.hypervisorType.equals(hypervisorType)) {
                return type;
            }
        }
        return null;
    }

    /**
     * Null when no agent serves this platform.
     */
    public static GuestToolsAgentType fromImagePlatform(ImagePlatform platform) {
        for (GuestToolsAgentType type : values()) {
            if (type.platform == platform) {
                return type;
            }
        }
        return null;
    }
}
