/*
 * Runs one step of a no-rollback workflow. The step walks a list of VM UUIDs one after another
 * and, when the request asks for the ZWatch service type, sends each VM a guest-tools info query
 * that reads metrics only. run starts a While loop over the list, and each element goes through
 * handleVm, whose body lambda$0_aroundBody2 either calls getVmGuestToolsInfo or marks that
 * iteration done at once. Both advised methods wrap their bodies in a closure and hand it to the
 * AsyncSafe around advice. The bundles map is shared by every iteration, and the static join-point
 * parts must be filled by the static initializer before either advised method runs.
 */
package org.fenlario.guesttools;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.core.aspect.AsyncSafeAspect;
import org.fenlario.core.asyncbatch.While;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

class GuestToolsManagerImpl$3 extends NoRollbackFlow {
    /**
     * Labels the flow with the UUID of the triggering message; with UUID abc it reads
     * get-guest-tools-info-from-metric-abc.
     */
    String __name__;
    final GuestToolsManagerImpl this$0;
    private final List val$vmInstanceUuidList;
    private final UpdateGuestToolsStateMsg val$msg;
    private final Map val$bundles;
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        // Fills ajc$tjp_0 and ajc$tjp_1 before any instance exists, because both advised methods
        // read them when they build their join point.
        ajc$preClinit();
    }

    GuestToolsManagerImpl$3(GuestToolsManagerImpl manager, UpdateGuestToolsStateMsg msg, List vmInstanceUuidList, Map bundles) {
        this.this$0 = manager;
        this.val$msg = msg;
        this.val$vmInstanceUuidList = vmInstanceUuidList;
        this.val$bundles = bundles;
        this.__name__ = String.format("get-guest-tools-info-from-metric-%s", msg.getVmInstanceUuid());
    }

    public void run(FlowTrigger trigger, Map data) {
        // The trigger goes to the loop's finish callback, so moving the flow on is left to that
        // callback once the loop has ended.
        new While(this.val$vmInstanceUuidList)
                .each((vmUuid, compl) -> handleVm(this.val$msg, this.val$bundles, (String) vmUuid, compl))
                .run(new GuestToolsManagerImpl$3$2(this, trigger, new AsyncBackup[0], trigger));
    }

    private void getVmGuestToolsInfo(Map<String, GuestToolsManagerImpl.GuestToolsInfoBundle> bundles, String vmInstanceUuid, Completion getInfoCompletion) {
        // runs the body through the AsyncSafe advice
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{bundles, vmInstanceUuid, getInfoCompletion});
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
                new GuestToolsManagerImpl$3$AjcClosure1(new Object[]{this, bundles, vmInstanceUuid, getInfoCompletion, joinPoint}), joinPoint);
    }

    private void handleVm(UpdateGuestToolsStateMsg msg, Map bundles, String vmUuid, WhileCompletion whileCompletion) {
        // runs the body through the AsyncSafe advice
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, new Object[]{msg, bundles, vmUuid, whileCompletion});
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
                new GuestToolsManagerImpl$3$AjcClosure3(new Object[]{this, msg, bundles, vmUuid, whileCompletion, joinPoint}), joinPoint);
    }

    static final void getVmGuestToolsInfo_aroundBody0(GuestToolsManagerImpl$3 self, Map bundles, String vmInstanceUuid, Completion getInfoCompletion, JoinPoint joinPoint) {
        GetVmGuestToolsInfoMsg infoMsg = new GetVmGuestToolsInfoMsg();
        infoMsg.setUuid(vmInstanceUuid);
        infoMsg.setDebug(new HashSet());
        infoMsg.setReadMetricOnly(true);
        // Routes the message to the guest.tools service instance chosen from the message's VM
        // instance UUID, so it must follow setUuid.
        self.this$0.bus.makeTargetServiceIdByResourceUuid(infoMsg, "guest.tools", infoMsg.getVmInstanceUuid());
        // The reply callback is given bundles, the VM UUID and getInfoCompletion; on this path it
        // is the only thing that can end the caller's loop iteration.
        self.this$0.bus.send(infoMsg, new GuestToolsManagerImpl$3$3(self, getInfoCompletion, new AsyncBackup[0], bundles, vmInstanceUuid, getInfoCompletion));
    }

    static final void lambda$0_aroundBody2(GuestToolsManagerImpl$3 self, UpdateGuestToolsStateMsg msg, Map bundles, String vmUuid, WhileCompletion whileCompletion, JoinPoint joinPoint) {
        // Without ZWatch in the requested service types the VM is skipped and its iteration
        // completes at once. With ZWatch, the iteration ends only when the callback built around
        // whileCompletion runs.
        if (msg.getServiceTypeList().contains(GuestToolsServiceType.ZWatch)) {
            self.getVmGuestToolsInfo(bundles, vmUuid, new GuestToolsManagerImpl$3$1(self, whileCompletion, new AsyncBackup[0], whileCompletion));
            return;
        }
        whileCompletion.done();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("GuestToolsManagerImpl.java", GuestToolsManagerImpl$3.class);
        // Each static part records the advised method's signature, parameter types and parameter
        // names, which the advice receives through the join point.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "getVmGuestToolsInfo", "org.fenlario.guesttools.GuestToolsManagerImpl$3",
                        "java.util.Map:java.lang.String:org.fenlario.header.core.Completion",
                        "bundles:vmInstanceUuid:getInfoCompletion", "", "void"), 603);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$0", "org.fenlario.guesttools.GuestToolsManagerImpl$3",
                        "org.fenlario.guesttools.UpdateGuestToolsStateMsg:java.util.Map:java.lang.String:org.fenlario.header.core.WhileCompletion",
                        "arg0:arg1:vmUuid:whileCompletion", "", "void"), 575);
    }
}
