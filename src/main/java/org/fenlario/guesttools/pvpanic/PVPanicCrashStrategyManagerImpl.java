/*
 * afterQueryGuestToolsInfo builds a join point and hands it to AsyncSafeAspect's around advice,
 * together with a closure over this, context and completion. That advice leads to
 * afterQueryGuestToolsInfo_aroundBody0, whose body runs a one-step flow chain. Step $3 gets the
 * context, $4 finishes with the response and the completion on success, and $5 reports to the
 * completion on error. putPVPanicHostState turns the domain XML metric into the host flag.
 */
package org.fenlario.guesttools.pvpanic;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.core.aspect.AsyncSafeAspect;
import org.fenlario.core.workflow.FlowChainBuilder;
import org.fenlario.guesttools.kvm.QueryGuestToolsInfoContext;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.workflow.FlowChain;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;

/**
 * After a guest tools info query, merges the host's, the guest tools' and the kernel's pvpanic flags
 * into the answer's "pvpanic" feature. Its anonymous classes stand as the numbered files.
 */
public class PVPanicCrashStrategyManagerImpl {
    static final CLogger logger = Utils.getLogger(PVPanicCrashStrategyManagerImpl.class);
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // ajc$tjp_0 must be built here, at class load, because every call to
        // afterQueryGuestToolsInfo reads it in makeJP.
        ajc$preClinit();
    }

    public void afterQueryGuestToolsInfo(QueryGuestToolsInfoContext context, Completion completion) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{context, completion});
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
                new PVPanicCrashStrategyManagerImpl$AjcClosure1(new Object[]{this, context, completion, joinPoint}), joinPoint);
    }

    static final void afterQueryGuestToolsInfo_aroundBody0(PVPanicCrashStrategyManagerImpl ajc$this, QueryGuestToolsInfoContext context, Completion completion, JoinPoint joinPoint) {
        FlowChain chain = FlowChainBuilder.newSimpleFlowChain();
        // The VM uuid in the chain name tells runs for different VMs apart, e.g.
        // merge-pvpanic-feature-of-vm-vm1.
        chain.setName(String.format("merge-pvpanic-feature-of-vm-%s", context.getVmUuid()));
        chain.then(new PVPanicCrashStrategyManagerImpl$3(ajc$this, context))
                .done(new PVPanicCrashStrategyManagerImpl$4(ajc$this, completion, new AsyncBackup[0], context.getRsp(), context, completion))
                .error(new PVPanicCrashStrategyManagerImpl$5(ajc$this, completion, new AsyncBackup[0], completion))
                .start();
    }

    /**
     * The domain XML metric is 1 when the host gives the VM a pvpanic device; no value counts as
     * disabled.
     */
    static void putPVPanicHostState(Double value, QueryGuestToolsInfoContext context) {
        // The null check comes first because value == 1 unboxes the Double; 1.0 gives "enable",
        // while 0.0, 2.0 or null give "disable".
        context.getRsp().getFeatures().put("pvpanic_host_enable", value != null && value == 1 ? "enable" : "disable");
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PVPanicCrashStrategyManagerImpl.java", PVPanicCrashStrategyManagerImpl.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "afterQueryGuestToolsInfo", "org.fenlario.guesttools.pvpanic.PVPanicCrashStrategyManagerImpl",
                "org.fenlario.guesttools.kvm.QueryGuestToolsInfoContext:org.fenlario.header.core.Completion", "context:completion", "", "void"), 0);
    }
}
