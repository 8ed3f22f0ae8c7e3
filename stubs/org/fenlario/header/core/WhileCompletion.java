// Stand-in of the management node's WhileCompletion: ends one item of a While.
package org.fenlario.header.core;

import org.fenlario.header.errorcode.ErrorCode;

public interface WhileCompletion extends AsyncBackup {
    void done();

    void addError(ErrorCode error);
}
