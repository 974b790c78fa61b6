/*
 * Tests the A&A server over RMI on loopback. Each test gets a fresh AARemoteServer on a repository
 * in a temporary folder, exported over SSL, and talks to it only through its stub, so every
 * argument and result crosses real RMI. Refusals are checked on the client side, where RMI wraps
 * them. The server is unexported after each test so no exported object outlives it.
 */
package com.hp.sanmgr.cs.aa.managementserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.hp.clay.Dbid;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.rmi.ServerException;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.RemoteObject;
import java.rmi.server.UnicastRemoteObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.rules.TemporaryFolder;

/**
 * The remote jobs, called over RMI on loopback through the generated stubs.
 */
public class AARemoteServerTest {

    /**
     * GeneralPermissionMap is the only map registered with the server, so every check here is made
     * in its category.
     */
    private static final String CAT = GeneralPermissionMap.CAT;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File repository;
    private AARemoteServer server;
    private AAServerRemoteInterface client;

    @Before
    public void startServer() throws Exception {
        repository = new File(folder.getRoot(), "aa.repository");
        server = newServer();
        client = (AAServerRemoteInterface) RemoteObject.toStub(server);
    }

    @After
    public void stopServer() throws Exception {
        // Passing true unexports the server even while calls are still in progress.
        UnicastRemoteObject.unexportObject(server, true);
    }

    private AARemoteServer newServer() throws Exception {
        return new AARemoteServer(repository, new PermissionMap[] { new GeneralPermissionMap() });
    }

    /** The call is refused on the server with the given exception. */
    private static void assertRefused(Class type, ThrowingRunnable call) {
        // A RemoteException thrown by the remote method reaches the client wrapped in a
        // ServerException. The test compares the exact class of its detail, so a subclass of the
        // expected exception would fail.
        assertEquals(type, assertThrows(ServerException.class, call).detail.getClass());
    }

    /**
     * Fetches the check again on each call, so it always sees the permissions as they stand after
     * the last group change.
     */
    private boolean allowed(PrincipalToken token, long bits) throws Exception {
        return client.getCachedPrincipalPermissions(token).checkPermission(CAT, bits);
    }

    @Test
    public void loginChecksCredentials() throws Exception {
        // Shows that toStub returned the pregenerated stub class and not a dynamic proxy.
        assertTrue(client instanceof AARemoteServer_Stub);
        PrincipalToken token = client.login("Administrator", "administrator");
        assertEquals("Administrator", token.getName());
        // Administrator is placed in the Administrators group when a repository is first made, so
        // it gets that group's level.
        assertTrue(allowed(token, GeneralPermissionMap.ADMINISTER_SECURITY_ACCOUNTS));
        // "BE" and "Ad" have the same hash code, so this token differs from the login's in its string alone
        int number = Integer.parseInt(token.toString().substring("Administrator".length()));
        // Parses the number back out of the token's string, which the parse takes to be the name
        // followed by the number.
        PrincipalToken other = new PrincipalToken("BEministrator", number);
        assertRefused(InvalidPrincipalTokenException.class, () -> client.getCachedPrincipalPermissions(other));

        // A wrong password and an unknown name give the same exception.
        assertRefused(InvalidCredentialsException.class, () -> client.login("Administrator", "guest"));
        assertRefused(InvalidCredentialsException.class, () -> client.login("Nobody", "administrator"));
    }

    @Test
    public void cachedPermissionsFollowGroupChangesUntilLogout() throws Exception {
        client.createUser(new AAUserDescription("dave", "pw", "new user"));
        PrincipalToken token = client.login("dave", "pw");
        // A new user belongs to no group, so its bits for every category are 0.
        assertFalse(allowed(token, GeneralPermissionMap.READ));

        // Each group change calls updateChecks, which rewrites the live token's cached check in
        // place, so dave needs no new login.
        client.addUserToGroup("dave", "Operators");
        client.addUserToGroup("dave", "Users");
        assertTrue(allowed(token, GeneralPermissionMap.READ_WRITE));
        assertFalse(allowed(token, GeneralPermissionMap.ADMINISTER_SECURITY_ACCOUNTS));
        // Bits are recomputed as an OR over the groups that remain, so READ stays granted through
        // Users even though Operators is gone.
        client.removeUserFromGroup("dave", "Operators");
        assertTrue(allowed(token, GeneralPermissionMap.READ));
        assertFalse(allowed(token, GeneralPermissionMap.WRITE));
        assertRefused(AARepositoryException.class, () -> client.addUserToGroup("dave", "Nobody"));
        // getMembers checks the user before the group, so an unknown user is refused even for a
        // group that exists.
        assertRefused(AARepositoryException.class, () -> client.removeUserFromGroup("nobody", "Users"));

        client.logout(token);
        assertRefused(InvalidPrincipalTokenException.class, () -> client.getCachedPrincipalPermissions(token));
        assertRefused(InvalidPrincipalTokenException.class, () -> client.logout(token));
    }

    @Test
    public void createModifyAndDeleteUsers() throws Exception {
        client.createUser(new AAUserDescription("erin", "old", "first"));
        client.addUserToGroup("erin", "Users");
        // Accounts are keyed by user name alone, so a second description with that name is refused
        // whatever its other fields hold.
        assertRefused(AARepositoryException.class,
                      () -> client.createUser(new AAUserDescription("erin", "other", "second")));

        client.modifyUser(new AAUserDescription("erin", "new", "changed"));
        assertRefused(InvalidCredentialsException.class, () -> client.login("erin", "old"));
        PrincipalToken token = client.login("erin", "new");
        assertRefused(AARepositoryException.class,
                      () -> client.modifyUser(new AAUserDescription("nobody", "pw", "none")));

        // Deletion is refused while the user holds a live token.
        assertRefused(InvalidUserDeletionException.class, () -> client.deleteUser("erin"));
        client.logout(token);
        client.deleteUser("erin");
        assertRefused(InvalidCredentialsException.class, () -> client.login("erin", "new"));
        assertRefused(InvalidUserDeletionException.class, () -> client.deleteUser("erin"));
        client.createUser(new AAUserDescription("erin", "new", "made anew"));
        // Deletion also removed erin from Users, so the re-created account starts with no groups.
        assertFalse(allowed(client.login("erin", "new"), GeneralPermissionMap.READ));
    }

    @Test
    public void resetRestoresOnlyTheBuiltInAccounts() throws Exception {
        client.createUser(new AAUserDescription("frank", "pw", "other"));
        PrincipalToken admin = client.login("Administrator", "administrator");
        client.modifyUser(new AAUserDescription("Administrator", "changed", "changed"));
        // After these steps admin's token holds only the Users bits, and Guest does not exist.
        client.removeUserFromGroup("Administrator", "Administrators");
        client.addUserToGroup("Administrator", "Users");
        client.deleteUser("Guest");
        assertFalse(allowed(admin, GeneralPermissionMap.WRITE));

        assertTrue(client.resetDefaultAccounts());
        // The reset puts Administrator back in Administrators alone, restores its password and
        // refreshes its live token.
        assertTrue(allowed(admin, GeneralPermissionMap.ADMINISTER_SECURITY_ACCOUNTS));
        client.login("Administrator", "administrator");
        PrincipalToken guest = client.login("Guest", "guest");
        assertTrue(allowed(guest, GeneralPermissionMap.READ));
        assertFalse(allowed(guest, GeneralPermissionMap.WRITE));
        // Accounts other than the two built-in ones are left as they were.
        client.login("frank", "pw");

        repository.delete();
        // With a directory in the repository's place the file cannot be opened for writing, so
        // save fails and the reset returns false.
        repository.mkdir();
        assertFalse(client.resetDefaultAccounts());
    }

    @Test
    public void rollbackRemovesMigratedAccounts() throws Exception {
        client.createUser(new AAUserDescription("migrated", "pw", "from the database", new Dbid()));
        client.addUserToGroup("migrated", "Users");
        PrincipalToken token = client.login("migrated", "pw");
        // Rollback gives up and changes nothing while any migrated account is logged in.
        assertFalse(client.rollbackThreeTierMigration());
        client.logout(token);

        repository.delete();
        repository.mkdir();
        // When save fails the rollback returns false before swapping the tables, so the migrated
        // account can still log in on the next line.
        assertFalse(client.rollbackThreeTierMigration());
        client.logout(client.login("migrated", "pw"));
        // Removing the directory lets save create the file again.
        repository.delete();

        assertTrue(client.rollbackThreeTierMigration());
        assertRefused(InvalidCredentialsException.class, () -> client.login("migrated", "pw"));
        client.createUser(new AAUserDescription("migrated", "pw", "made anew"));
        // The re-created account has no groups, which shows the rollback also removed the old
        // account from Users.
        assertFalse(allowed(client.login("migrated", "pw"), GeneralPermissionMap.READ));
        // Administrator carries no dbid, so it is kept.
        client.login("Administrator", "administrator");
    }

    @Test
    public void clearTextServerHandsOnTheEncryptedServer() throws Exception {
        // The clear-text server is exported on default sockets and wraps this test's server, so
        // both share one session table.
        AAClearTextRemoteServer clearText = new AAClearTextRemoteServer(server);
        try {
            AAServerEncryptionAccessInterface access =
                (AAServerEncryptionAccessInterface) RemoteObject.toStub(clearText);
            assertTrue(access instanceof AAClearTextRemoteServer_Stub);
            AAServerRemoteInterface encrypted = access.getEncryptedServer();
            // RMI returns an exported remote object to the client as its stub, so the encrypted
            // server arrives as a stub and not as a copy.
            assertTrue(encrypted instanceof AARemoteServer_Stub);

            PrincipalToken token = access.login("Guest", "guest");
            assertTrue(encrypted.getCachedPrincipalPermissions(token).checkPermission(CAT, GeneralPermissionMap.READ));
            encrypted.logout(token);
            // The clear-text server passes logout on to the same session table, so the token is
            // already gone from it.
            assertRefused(InvalidPrincipalTokenException.class, () -> access.logout(token));
        } finally {
            UnicastRemoteObject.unexportObject(clearText, true);
        }
    }

    @Test
    public void duplicateCategoryIsRefused() {
        // The constructor is called directly here, so the exception arrives unwrapped.
        assertThrows(InvalidPermissionRegistrationException.class, () -> new AARemoteServer(repository,
            new PermissionMap[] { new GeneralPermissionMap(), new GeneralPermissionMap() }));
    }

    @Test
    public void accountsOutliveTheServer() throws Exception {
        client.createUser(new AAUserDescription("gina", "pw", "kept"));
        client.addUserToGroup("gina", "Operators");
        UnicastRemoteObject.unexportObject(server, true);

        server = newServer();
        client = (AAServerRemoteInterface) RemoteObject.toStub(server);
        // The new server reads gina's account and group from the file the first one saved.
        assertTrue(allowed(client.login("gina", "pw"), GeneralPermissionMap.WRITE));

        FileOutputStream out = new FileOutputStream(repository);
        out.write("not a repository".getBytes());
        out.close();
        // The file has no serialization header, so reading it fails with an IOException, which
        // load turns into AARepositoryException.
        assertThrows(AARepositoryException.class, () -> newServer());
    }

    @Test
    public void mainStartsTheServer() throws Exception {
        // Binding to port 0 gets a free port. The socket is closed so that createRegistry can take
        // the port.
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        AAClearTextRemoteServer.main(new String[] { new File(folder.getRoot(), "main.repository").getPath(),
                                                    Integer.toString(port) });

        // main returns after binding, and the registry and both servers stay exported, so the
        // lookup reaches them.
        AAServerEncryptionAccessInterface access = (AAServerEncryptionAccessInterface)
            LocateRegistry.getRegistry("localhost", port).lookup("AAServer");
        AAServerRemoteInterface encrypted = access.getEncryptedServer();
        PrincipalToken token = encrypted.login("Administrator", "administrator");
        assertTrue(encrypted.getCachedPrincipalPermissions(token).checkPermission(CAT, GeneralPermissionMap.WRITE));
    }
}
