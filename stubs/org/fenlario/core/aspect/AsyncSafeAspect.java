// Stand-in of the management node's AsyncSafeAspect: a throwable from the body is logged and fails the
// completion among the method's arguments.
package org.fenlario.core.aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.Platform;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;

public class AsyncSafeAspect {
    private static final CLogger logger = Utils.getLogger(AsyncSafeAspect.class);
    private static final AsyncSafeAspect INSTANCE = new AsyncSafeAspect();

    public static AsyncSafeAspect aspectOf() {
        return INSTANCE;
    }

    public Object ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(AroundClosure closure, JoinPoint joinPoint) {
        try {
            return closure.run(new Object[]{joinPoint.getThis()});
        } catch (Throwable t) {
            logger.warn(String.format("unhandled exception in %s", joinPoint.getSignature()), t);
            ErrorCode err = Platform.operr("unhandled exception: %s", t.toString());
            for (Object arg : joinPoint.getArgs()) {
                if (arg instanceof WhileCompletion) {
                    ((WhileCompletion) arg).addError(err);
                    ((WhileCompletion) arg).done();
                    break;
                }
                AsyncBackupAspect.fail(arg, err);
            }
            return null;
        }
    }
}
