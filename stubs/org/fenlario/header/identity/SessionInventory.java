// Stand-in of the management node's SessionInventory: the account and user an API call runs as.
package org.fenlario.header.identity;

import java.io.Serializable;

public class SessionInventory implements Serializable {
    private String accountUuid;
    private String userUuid;

    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
