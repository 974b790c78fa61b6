package com.hp.sanmgr.cs.aa.managementserver;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Every method throws RemoteException, as RMI requires; AARepositoryException is one such subtype.
 */
public interface AAServerRemoteInterface extends Remote {
    
    /** Allows a Principal (user) to be logged into the system.
     * @param nm the user name
     * @param pswd the user's password
     * @return PrincipalToken for standard operations
     */
    public PrincipalToken login(String nm, String pswd) throws RemoteException;
    
    /** Retrieves the server-side cache of a Principal's Permissions.
     */
    public PermissionCheck getCachedPrincipalPermissions(PrincipalToken pt)
	throws RemoteException;
	
    /** Logs a user out of the system.
     */
    public void logout(PrincipalToken pt) throws RemoteException;
	
    /** Create a user.
     * @param ud value object containing all user info
     */
    public void createUser(AAUserDescription ud) throws RemoteException;
    
    /** delete an user
     * @param userName user to be deleted
     */
    public void deleteUser(String userName) throws RemoteException;
	
    /** modify an existing user
     * @param ap AAUserDescription containing info abt this AA User
     */
    public void modifyUser(AAUserDescription ap) throws RemoteException;
	
    /** adds a user to a group
     * @param userName principal name of the user
     * @param groupName principal name of the group to which user has to be added
     */
    public void addUserToGroup(String userName, String groupName) 
	throws RemoteException;
	
    /** removes a user from a group
     * @param userName principal name of the user
     * @param groupName principal name of the group from which user has to be removed
     */
    public void removeUserFromGroup(String userName, String groupName) 
	throws RemoteException;
	
    /** forces a reset of the built-in default accounts
     */
    public boolean resetDefaultAccounts() throws RemoteException;
	
    /** rolls back the three-tier migration data
     * @returns true if the data was correctly rolled back
     */
    public boolean rollbackThreeTierMigration() throws RemoteException;
    
}
