// Stand-in of the management node's While: runs an async step for each item, then one done callback.
package org.fenlario.core.asyncbatch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.ErrorCodeList;

public class While<T> {
    private final List<T> items;
    private Do<T> consumer;

    public While(Collection<T> items) {
        this.items = new ArrayList<>(items);
    }

    /** One item's step; its completion type stays WhileCompletion even on a raw While. */
    public interface Do<T> {
        void accept(T item, WhileCompletion completion);
    }

    public While<T> each(Do<T> consumer) {
        this.consumer = consumer;
        return this;
    }

    public void run(WhileDoneCompletion completion) {
        ErrorCodeList errors = new ErrorCodeList();
        int[] left = {items.size()};
        if (items.isEmpty()) {
            completion.done(errors);
            return;
        }
        for (T item : items) {
            consumer.accept(item, new WhileCompletion() {
                private boolean called;

                @Override
                public void done() {
                    if (!called) {
                        called = true;
                        if (--left[0] == 0) {
                            completion.done(errors);
                        }
                    }
                }

                @Override
                public void addError(ErrorCode error) {
                    errors.getCauses().add(error);
                }
            });
        }
    }
}
