/*
 * Fills in a VM's OS type and platform in its stored GuestToolsStateVO when the stored values are
 * missing or placeholders. The task's sync signature comes from the manager's per-VM state-update
 * key, so it is keyed the same way as other callers of that method. run goes through
 * thread-context advice, then async-backup advice, then log-safe advice. Only then does
 * run_aroundBody0 load the record, repair it if needed and advance the chain.
 */
package org.fenlario.guesttools;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.core.AsyncBackup;

class GuestToolsManagerImpl$29 extends ChainTask {
    final GuestToolsManagerImpl manager;
    private final /* synthetic */ String vmUuid;
    private final /* synthetic */ String osType;
    private final /* synthetic */ String platform;

    GuestToolsManagerImpl$29(GuestToolsManagerImpl manager, AsyncBackup backup, AsyncBackup[] backups,  String vmUuid, String osType, String platform) {
        this.manager = manager;
        this.vmUuid = vmUuid;
        this.osType = osType;
        this.platform = platform;
        super(backup, backups);
        try {
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
    }

    public String getSyncSignature() {
        // The key is produced by the manager from the VM UUID, so every task built with the same
        // UUID gets the same signature.
        return this.manager.guestToolsStateUpdateSync(this.vmUuid);
    }

    public void run(SyncTaskChain chain) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this, new GuestToolsManagerImpl$29$AjcClosure3(new Object[]{this, chain}));
    }

    public String getName() {
        return getSyncSignature();
    }

    static final void run_aroundBody0(GuestToolsManagerImpl$29 ajc$this, SyncTaskChain chain) {
        GuestToolsStateVO stateVO = ajc$this.manager.dbf.findByUuid(ajc$this.vmUuid, GuestToolsStateVO.class);
        // A value counts as invalid when it is null, empty, or contains None anywhere. For
        // example, "None" and "WindowsNone" both match.
        boolean isOsTypeInValid = stateVO.getOsType() == null || stateVO.getOsType().equals("") || stateVO.getOsType().contains("None");
        boolean isPlatformInValid = stateVO.getPlatform() == null || stateVO.getPlatform().equals("") || stateVO.getPlatform().contains("None");
        // If either field is invalid, both are overwritten together. A valid stored OS type is
        // therefore replaced as well when only the platform is bad.
        if (isOsTypeInValid || isPlatformInValid) {
            stateVO.setOsType(ajc$this.osType);
            stateVO.setPlatform(ajc$this.platform);
            ajc$this.manager.dbf.update(stateVO);
        }
        // The chain is advanced whether or not an update was written.
        chain.next();
    }

    static final void run_aroundBody2(GuestToolsManagerImpl$29 ajc$this, SyncTaskChain chain) {
        LogSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(ajc$this, new GuestToolsManagerImpl$29$AjcClosure1(new Object[]{ajc$this, chain}));
    }
}
