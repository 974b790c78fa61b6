/*
 * Tests the permission classes on their own, without RMI. Two checks are built over two
 * categories: StandardPermissionCheck from java.security.Permissions, and
 * SimplifiedStandardPermissionCheck from a list of category states. The tests check which bits
 * each grants and what an update does to them. They also pin down what ApplicationPermission
 * implies and which fields count for equality.
 */
package com.hp.sanmgr.cs.aa.managementserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hp.clay.Dbid;

import java.security.Permissions;
import java.util.Vector;

import org.junit.Test;

/**
 * The permission model's jobs: the two permission checks, ApplicationPermission's rule and the
 * equality rules that callers rely on.
 */
public class PermissionModelTest {

    /**
     * A second category, showing that an update to one category leaves the others alone.
     */
    private static final String HBA = "HBA";

    @Test
    public void standardCheckImpliesGrantedBitsAndUpdatesOneCategory() {
        Permissions permissions = new Permissions();
        permissions.add(new ApplicationPermission(GeneralPermissionMap.CAT, GeneralPermissionMap.READ_WRITE));
        permissions.add(new ApplicationPermission(HBA, GeneralPermissionMap.READ));
        StandardPermissionCheck check = new StandardPermissionCheck("alice", permissions);

        // WRITE is granted because the held READ_WRITE contains its bits.
        // ADMINISTER_SECURITY_ACCOUNTS is refused because it does not.
        assertTrue(check.checkPermission(GeneralPermissionMap.CAT, GeneralPermissionMap.WRITE));
        assertFalse(check.checkPermission(GeneralPermissionMap.CAT, GeneralPermissionMap.ADMINISTER_SECURITY_ACCOUNTS));
        // A category with no entry grants nothing.
        assertFalse(check.checkPermission("FABRIC", GeneralPermissionMap.READ));

        // The update replaces the bits for this category instead of adding to them, so WRITE is
        // lost.
        check.updatePermission(GeneralPermissionMap.CAT, GeneralPermissionMap.READ);
        assertFalse(check.checkPermission(GeneralPermissionMap.CAT, GeneralPermissionMap.WRITE));
        assertTrue(check.checkPermission(GeneralPermissionMap.CAT, GeneralPermissionMap.READ));
        assertTrue(check.checkPermission(HBA, GeneralPermissionMap.READ));

        // Expects the user name, then one line per permission in the order CAT then HBA, with the
        // updated bits.
        assertEquals("Username: alice\nPermissions:\n"
                     + "ApplicationPermission: GENERAL_PERMISSION_MAP bits:1\n"
                     + "ApplicationPermission: HBA bits:1\n", check.toString());
    }

    @Test
    public void simplifiedCheckReplacesBitsOnUpdate() {
        Vector states = new Vector();
        states.add(new SimplifiedStandardPermissionCheck.SimplifiedPermissionState(
            GeneralPermissionMap.CAT, GeneralPermissionMap.READ_WRITE));
        states.add(new SimplifiedStandardPermissionCheck.SimplifiedPermissionState(HBA, GeneralPermissionMap.READ));
        SimplifiedStandardPermissionCheck check = new SimplifiedStandardPermissionCheck("bob", states);

        assertTrue(check.checkPermission(GeneralPermissionMap.CAT, GeneralPermissionMap.READ_WRITE));
        assertFalse(check.checkPermission(GeneralPermissionMap.CAT, GeneralPermissionMap.ADMINISTER_SECURITY_ACCOUNTS));
        assertFalse(check.checkPermission("FABRIC", GeneralPermissionMap.READ));

        check.updatePermission(GeneralPermissionMap.CAT, GeneralPermissionMap.ADMINISTER_SECURITY_ACCOUNTS);
        assertTrue(check.checkPermission(GeneralPermissionMap.CAT, GeneralPermissionMap.ADMINISTER_SECURITY_ACCOUNTS));
        // The update replaced the bits, so READ, held before, is now refused.
        assertFalse(check.checkPermission(GeneralPermissionMap.CAT, GeneralPermissionMap.READ));
        assertTrue(check.checkPermission(HBA, GeneralPermissionMap.READ));
    }

    @Test
    public void applicationPermissionImpliesOnlyHeldBitsOfItsOwnName() {
        ApplicationPermission held = new ApplicationPermission(HBA, GeneralPermissionMap.READ_WRITE);

        assertTrue(held.implies(new ApplicationPermission(HBA, GeneralPermissionMap.READ)));
        // A request that includes any bit not held is refused as a whole.
        assertFalse(held.implies(new ApplicationPermission(HBA,
            GeneralPermissionMap.READ + GeneralPermissionMap.ADMINISTER_SECURITY_ACCOUNTS)));
        assertFalse(held.implies(new ApplicationPermission("FABRIC", GeneralPermissionMap.READ)));
        // A permission of another type is not implied, even when its name matches.
        assertFalse(held.implies(new RuntimePermission(HBA)));
    }

    @Test
    public void equalityRules() {
        assertEquals(new PrincipalToken("admin", 42), new PrincipalToken("admin", 42));
        assertFalse(new PrincipalToken("admin", 42).equals(new PrincipalToken("admin", 43)));

        // Two definitions are equal when their first two fields match, whatever the other two
        // hold.
        assertEquals(new PermissionDefinition("admin", HBA, 1, true),
                     new PermissionDefinition("admin", HBA, 7, false));
        assertFalse(new PermissionDefinition("admin", HBA, 1, true).equals(
                     new PermissionDefinition("admin", "FABRIC", 1, true)));

        AAUserDescription user = new AAUserDescription("carol", "secret", "operator", new Dbid());
        // The dbid does not count for equality, but the password and description do.
        assertEquals(user, new AAUserDescription("carol", "secret", "operator"));
        assertFalse(user.equals(new AAUserDescription("carol", "other", "operator")));
        assertFalse(user.equals(new AAUserDescription("carol", "secret", "admin")));
        // The password does not appear in the string form.
        assertFalse(user.toString().indexOf("secret") >= 0);
    }
}
