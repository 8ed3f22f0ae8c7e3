/*
 * Database batch that finds the newest guest tools record suited to the VM named in an
 * APIGetLatestGuestToolsForVmMsg. scripts reads the VM row, then filters GuestToolsVO rows by this
 * management node, by the VM's architecture or "general", by its host's hypervisor type and by the
 * requested agent type. The static block prepares a join point that the constructor passes to
 * Spring's bean-configurer advice.
 */
package org.fenlario.guesttools;

import java.util.Arrays;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.beans.factory.aspectj.AbstractDependencyInjectionAspect;
import org.springframework.beans.factory.aspectj.AnnotationBeanConfigurerAspect;
import org.fenlario.core.Platform;
import org.fenlario.core.db.SQLBatchWithReturn;
import org.fenlario.core.db.SimpleQuery;
import org.fenlario.header.host.HostAO_;
import org.fenlario.header.host.HostVO;
import org.fenlario.header.vm.VmInstanceVO;
import org.fenlario.header.vo.ResourceVO_;

class GuestToolsManagerImpl$13 extends SQLBatchWithReturn<GuestToolsVO> {
    final GuestToolsManagerImpl manager;
    private final APIGetLatestGuestToolsForVmMsg msg;
    private final GuestToolsAgentType agentType;
    /**
     * Static part of the constructor's initialization join point, set once by ajc$preClinit.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    private static void ajc$preClinit() {
        Factory factory = new Factory("GuestToolsManagerImpl.java", GuestToolsManagerImpl$13.class);
        ajc$tjp_0 = factory.makeSJP("initialization", factory.makeConstructorSig("0", "org.fenlario.guesttools.GuestToolsManagerImpl$13", "org.fenlario.guesttools.GuestToolsManagerImpl:org.fenlario.guesttools.APIGetLatestGuestToolsForVmMsg:org.fenlario.guesttools.GuestToolsAgentType", "arg0:arg1:arg2", ""), 935);
    }

    static {
        ajc$preClinit();
    }

    GuestToolsManagerImpl$13(GuestToolsManagerImpl manager, APIGetLatestGuestToolsForVmMsg msg, GuestToolsAgentType agentType) {
        this.manager = manager;
        this.msg = msg;
        this.agentType = agentType;
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{manager, msg, agentType});
        // Both aspect checks must pass before the after-returning configuration advice runs on
        // this instance.
        if (!AnnotationBeanConfigurerAspect.ajc$if$bb0(getClass().getAnnotation(Configurable.class)) && AbstractDependencyInjectionAspect.ajc$if$6f1(point)) {
            AnnotationBeanConfigurerAspect.aspectOf().ajc$afterReturning$org_springframework_beans_factory_aspectj_AbstractDependencyInjectionAspect$2$1ea6722c(this);
        }
    }

    @Override
    protected GuestToolsVO scripts() {
        // A VM with the message's uuid must exist, because its architecture and host uuid are read
        // without a check.
        VmInstanceVO vmvo = q(VmInstanceVO.class).eq(ResourceVO_.uuid, this.msg.getUuid()).find();
        // Example: an x86_64 VM matches rows tagged x86_64 or general; if two rows match, the DESC
        // createDate order with limit 1 keeps the newer one.
        return q(GuestToolsVO.class).eq(GuestToolsVO_.managementNodeUuid, Platform.getManagementServerId()).in(GuestToolsVO_.architecture, Arrays.asList(vmvo.getArchitecture(), "general")).eq(GuestToolsVO_.hypervisorType, (String) q(HostVO.class).eq(ResourceVO_.uuid, vmvo.getHostUuid()).select(HostAO_.hypervisorType).findValue()).eq(GuestToolsVO_.agentType, this.agentType.toString()).orderBy(GuestToolsVO_.createDate, SimpleQuery.Od.DESC).limit(1).find();
    }
}
