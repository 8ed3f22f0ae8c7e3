/*
 * Static metamodel for GuestVmScriptExecutedRecordVO, listing its thirteen attributes. Besides
 * execution fields such as status, executor, executionCount, startTime and endTime, it holds
 * script-related fields whose names match those in GuestVmScriptAO_. Unlike the script metamodels,
 * it extends no parent metamodel.
 */
package org.fenlario.guesttools;

import java.sql.Timestamp;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(GuestVmScriptExecutedRecordVO.class)
public class GuestVmScriptExecutedRecordVO_ {
    /**
     * uuid is the attribute that GuestVmScriptExecutedRecordDetailVO joins to through its
     * recordUuid in its EntityGraph parent link.
     */
    public static volatile SingularAttribute<GuestVmScriptExecutedRecordVO, String> uuid;
    public static volatile SingularAttribute<GuestVmScriptExecutedRecordVO, String> scriptUuid;
    public static volatile SingularAttribute<GuestVmScriptExecutedRecordVO, String> recordName;
    public static volatile SingularAttribute<GuestVmScriptExecutedRecordVO, Integer> scriptTimeout;
    public static volatile SingularAttribute<GuestVmScriptExecutedRecordVO, String> status;
    public static volatile SingularAttribute<GuestVmScriptExecutedRecordVO, String> executor;
    public static volatile SingularAttribute<GuestVmScriptExecutedRecordVO, Integer> executionCount;
    public static volatile SingularAttribute<GuestVmScriptExecutedRecordVO, Integer> version;
    public static volatile SingularAttribute<GuestVmScriptExecutedRecordVO, String> encodingType;
    public static volatile SingularAttribute<GuestVmScriptExecutedRecordVO, String> scriptContent;
    public static volatile SingularAttribute<GuestVmScriptExecutedRecordVO, String> renderParams;
    public static volatile SingularAttribute<GuestVmScriptExecutedRecordVO, Timestamp> startTime;
    public static volatile SingularAttribute<GuestVmScriptExecutedRecordVO, Timestamp> endTime;
}
