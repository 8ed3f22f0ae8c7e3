// Stand-in of the management node's CompletionSingleCallAspect: lets a completion through once.
package org.fenlario.core.aspect;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.ReturnValueCompletion;

public class CompletionSingleCallAspect {
    private static final CompletionSingleCallAspect INSTANCE = new CompletionSingleCallAspect();
    private final Set<Object> called = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));

    public static CompletionSingleCallAspect aspectOf() {
        return INSTANCE;
    }

    private void once(Object completion, AroundClosure closure) {
        if (called.add(completion)) {
            try {
                closure.run(new Object[]{completion});
            } catch (Throwable t) {
                CompletionSingleCallAspect.<RuntimeException>rethrow(t);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void rethrow(Throwable t) throws E {
        throw (E) t;
    }

    public void ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(Completion completion, AroundClosure closure) {
        once(completion, closure);
    }

    public void ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(Completion completion, AroundClosure closure) {
        once(completion, closure);
    }

    public void ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(ReturnValueCompletion completion, AroundClosure closure) {
        once(completion, closure);
    }

    public void ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(ReturnValueCompletion completion, AroundClosure closure) {
        once(completion, closure);
    }
}
