/*
 * Static metamodel for GuestVmScriptExecutedRecordDetailVO with one typed attribute per column,
 * both parts of the composite key included, for building criteria queries by attribute instead of
 * by string name. The provider assigns these fields when the persistence unit starts.
 */
package org.fenlario.guesttools;

import java.sql.Timestamp;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(GuestVmScriptExecutedRecordDetailVO.class)
public class GuestVmScriptExecutedRecordDetailVO_ {
    public static volatile SingularAttribute<GuestVmScriptExecutedRecordDetailVO, String> recordUuid;
    public static volatile SingularAttribute<GuestVmScriptExecutedRecordDetailVO, String> vmInstanceUuid;
    public static volatile SingularAttribute<GuestVmScriptExecutedRecordDetailVO, String> vmName;
    public static volatile SingularAttribute<GuestVmScriptExecutedRecordDetailVO, String> status;
    public static volatile SingularAttribute<GuestVmScriptExecutedRecordDetailVO, Integer> exitCode;
    public static volatile SingularAttribute<GuestVmScriptExecutedRecordDetailVO, String> stdout;
    public static volatile SingularAttribute<GuestVmScriptExecutedRecordDetailVO, String> errCause;
    public static volatile SingularAttribute<GuestVmScriptExecutedRecordDetailVO, String> stderr;
    public static volatile SingularAttribute<GuestVmScriptExecutedRecordDetailVO, Timestamp> startTime;
    public static volatile SingularAttribute<GuestVmScriptExecutedRecordDetailVO, Timestamp> endTime;
}
