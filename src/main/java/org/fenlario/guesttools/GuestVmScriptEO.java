/*
 * Persists every GuestVmScriptAO column plus a deleted column; GuestVmScriptVO names this class as
 * its EO.
 */
package org.fenlario.guesttools;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table
public class GuestVmScriptEO extends GuestVmScriptAO {

    @Column
    private String deleted;

    public String getDeleted() {
        return deleted;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }
}
