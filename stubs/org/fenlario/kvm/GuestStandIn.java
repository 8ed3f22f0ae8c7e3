// Stand-in of a VM's guest as its KVM host agent sees it: the guest tools' state, and a folder of this
// machine where a Linux guest's scripts and commands really run and uploaded files are written.
package org.fenlario.kvm;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class GuestStandIn {
    private boolean toolsRunning;
    private String version;
    private String osType;
    private String platform;
    private Map<String, String> features = new HashMap<>();
    private String attachedIso;
    private List ports;
    private String hostname;
    private List<String> dns = new ArrayList<>();
    private String defaultIp;
    private List<String> customSpecifications = new ArrayList<>();
    private transient Path dir;

    public static class Result {
        public int exitCode;
        public String stdout;
        public String stderr;
    }

    public boolean isToolsRunning() {
        return toolsRunning;
    }

    public String getVersion() {
        return version;
    }

    public String getOsType() {
        return osType;
    }

    public String getPlatform() {
        return platform;
    }

    public Map<String, String> getFeatures() {
        return features;
    }

    public String getAttachedIso() {
        return attachedIso;
    }

    public void setAttachedIso(String attachedIso) {
        this.attachedIso = attachedIso;
    }

    public List getPorts() {
        return ports;
    }

    public void setPorts(List ports) {
        this.ports = ports;
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public List<String> getDns() {
        return dns;
    }

    public void setDns(List<String> dns) {
        this.dns = dns;
    }

    public String getDefaultIp() {
        return defaultIp;
    }

    public void setDefaultIp(String defaultIp) {
        this.defaultIp = defaultIp;
    }

    public List<String> getCustomSpecifications() {
        return customSpecifications;
    }

    void setDir(Path dir) {
        this.dir = dir;
    }

    /** The file under this guest's folder that a guest path names; a path that leaves the folder is refused. */
    public Path resolve(String guestPath) throws IOException {
        // Leading slashes and backslashes are dropped first, so a guest's absolute path lands
        // under this folder: "/var/log/run.log" becomes <folder>/var/log/run.log. In a real guest
        // the same path would name a file under the guest's own root.
        Path p = dir.resolve(guestPath.replaceFirst("^[/\\\\]+", "")).normalize();
        if (!p.startsWith(dir)) {
            throw new IOException("path leaves the guest: " + guestPath);
        }
        return p;
    }

    public void writeFile(String guestPath, byte[] content) throws IOException {
        Path p = resolve(guestPath);
        Files.createDirectories(p.getParent());
        Files.write(p, content);
    }

    /** Runs a Linux guest's script of the given type (Shell, Python or Perl) in its folder. */
    public Result runScript(String scriptType, String content, int timeoutSeconds) throws IOException {
        String interpreter = Map.of("Shell", "sh", "Python", "python3", "Perl", "perl").get(scriptType);
        if (!"Linux".equalsIgnoreCase(platform) || interpreter == null) {
            throw new IOException(String.format("a %s guest cannot run a %s script here", platform, scriptType));
        }
        Path script = Files.createTempFile(dir, "script-", ".tmp");
        try {
            Files.writeString(script, content);
            return run(List.of(interpreter, script.toString()), timeoutSeconds);
        } finally {
            Files.deleteIfExists(script);
        }
    }

    /** Runs a Linux guest's command line with sh in its folder. */
    public Result runCommand(String command, int timeoutSeconds) throws IOException {
        if (!"Linux".equalsIgnoreCase(platform)) {
            throw new IOException(String.format("a %s guest cannot run a command here", platform));
        }
        return run(List.of("sh", "-c", command), timeoutSeconds);
    }

    private Result run(List<String> command, int timeoutSeconds) throws IOException {
        File out = File.createTempFile("out-", ".tmp");
        File err = File.createTempFile("err-", ".tmp");
        try {
            Process p = new ProcessBuilder(command).directory(dir.toFile())
                    .redirectOutput(out).redirectError(err).start();
            Result r = new Result();
            if (!p.waitFor(timeoutSeconds, TimeUnit.SECONDS)) {
                p.destroyForcibly();
                throw new IOException(String.format("timeout after %s seconds", timeoutSeconds));
            }
            r.exitCode = p.exitValue();
            r.stdout = Files.readString(out.toPath(), StandardCharsets.UTF_8);
            r.stderr = Files.readString(err.toPath(), StandardCharsets.UTF_8);
            return r;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        } finally {
            out.delete();
            err.delete();
        }
    }
}
