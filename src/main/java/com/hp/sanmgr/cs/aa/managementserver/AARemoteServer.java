package com.hp.sanmgr.cs.aa.managementserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.security.SecureRandom;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;
import javax.rmi.ssl.SslRMIClientSocketFactory;
import javax.rmi.ssl.SslRMIServerSocketFactory;

/**
 * The A&A server to be used for encrypted communication.  It is exported
 * over SSL; its keys and trust come from the standard
 * <code>javax.net.ssl.*</code> system properties.
 * <p>
 * It keeps the user accounts and their memberships of the three built-in
 * groups, one for each level of a <code>PermissionMap</code>, in one
 * repository file, and the permission checks of the logged-in users.
 * </p>
 */
public class AARemoteServer extends UnicastRemoteObject
implements AAServerRemoteInterface {

  /** The group whose members get the administrator permissions */
  public static final String ADMINISTRATORS = "Administrators";
  /** The group whose members get the operator permissions */
  public static final String OPERATORS      = "Operators";
  /** The group whose members get the user permissions */
  public static final String USERS          = "Users";

  /** The built-in administrator account */
  public static final String ADMINISTRATOR  = "Administrator";
  /** The built-in guest account */
  public static final String GUEST          = "Guest";

  /** The repository file of accounts and memberships */
  protected File repository;
  /** The registered PermissionMaps by category */
  protected Hashtable permissionMaps = new Hashtable();
  /** The AAUserDescriptions by user name */
  protected Hashtable users;
  /** The Vectors of member names by group name */
  protected Hashtable groups;
  /** The SimplifiedStandardPermissionChecks of logged-in users by PrincipalToken */
  protected Hashtable sessions = new Hashtable();
  /** The source of the tokens' numbers */
  protected Random random = new SecureRandom();

  /**
   * Constructs and exports the server, registers the PermissionMaps and
   * reads the repository, which is made with the built-in default accounts
   * where it does not exist yet.
   * @param repositoryFile the repository file
   * @param maps the PermissionMaps to register
   * @throws InvalidPermissionRegistrationException when two maps have the same category
   * @throws AARepositoryException when the repository cannot be read or written
   */
  public AARemoteServer(File repositoryFile, PermissionMap[] maps)
    throws RemoteException {
    // Java requires the super call to come first, so the object is exported before the maps are
    // checked and the repository is read. Port 0 lets RMI choose the port.
    super(0, new SslRMIClientSocketFactory(), new SslRMIServerSocketFactory());
    for( int ndx = 0; ndx < maps.length; ++ndx ) {
      String cat = maps[ndx].getPermissionCategory();
      // Categories key both this table and the states made at login. A second map with the same
      // category would replace the first without notice, so it is refused before the repository is
      // touched.
      if( permissionMaps.containsKey(cat) ) {
        throw new InvalidPermissionRegistrationException(
          "Category already registered: " + cat);
      }
      permissionMaps.put(cat, maps[ndx]);
    }
    repository = repositoryFile;
    // An existing file is taken as it is, and the built-in accounts are not restored from it. A
    // new repository needs the three groups before setDefaultAccounts, which adds to the
    // Administrators and Users vectors.
    if( repository.exists() ) {
      load();
    } else {
      users = new Hashtable();
      groups = new Hashtable();
      groups.put(ADMINISTRATORS, new Vector());
      groups.put(OPERATORS, new Vector());
      groups.put(USERS, new Vector());
      setDefaultAccounts();
      // The defaults are written at once, so the next server on this file starts from the same
      // accounts.
      save(users, groups);
    }
  }

  /** @see AAServerRemoteInterface#login */
  public synchronized PrincipalToken login(String nm, String pswd)
    throws RemoteException {
    AAUserDescription user = (AAUserDescription)users.get(nm);
    // An unknown name and a wrong password raise the same exception with the same message. A null
    // password never matches.
    if( user == null || !user.userPassword.equals(pswd) ) {
      throw new InvalidCredentialsException("Invalid user name or password");
    }
    // There is one state for each registered category. A user in no group gets 0 bits everywhere
    // and is denied everything.
    Vector states = new Vector();
    Enumeration maps = permissionMaps.elements();
    while( maps.hasMoreElements() ) {
      PermissionMap map = (PermissionMap)maps.nextElement();
      states.add(new SimplifiedStandardPermissionCheck.SimplifiedPermissionState(
        map.getPermissionCategory(), getPermissionBits(nm, map)));
    }
    // Every login opens a new session. Earlier tokens of the same user stay valid, so one user may
    // hold several.
    PrincipalToken pt = new PrincipalToken(nm, random.nextInt());
    sessions.put(pt, new SimplifiedStandardPermissionCheck(nm, states));
    return pt;
  }

  /** @see AAServerRemoteInterface#getCachedPrincipalPermissions */
  public synchronized PermissionCheck getCachedPrincipalPermissions(PrincipalToken pt)
    throws RemoteException {
    // The lookup relies on PrincipalToken's equality, which compares the name and the number.
    PermissionCheck check = (PermissionCheck)sessions.get(pt);
    if( check == null ) {
      throw new InvalidPrincipalTokenException("Not logged in: " + pt);
    }
    return check;
  }

  /** @see AAServerRemoteInterface#logout */
  public synchronized void logout(PrincipalToken pt) throws RemoteException {
    // An unknown token, or one already logged out, is refused, so a second logout fails.
    if( sessions.remove(pt) == null ) {
      throw new InvalidPrincipalTokenException("Not logged in: " + pt);
    }
  }

  /** @see AAServerRemoteInterface#createUser */
  public synchronized void createUser(AAUserDescription ud) throws RemoteException {
    if( users.containsKey(ud.userName) ) {
      throw new AARepositoryException("User already exists: " + ud.userName);
    }
    // A new account is in no group and has no permissions until addUserToGroup is called.
    users.put(ud.userName, ud);
    save(users, groups);
  }

  /** @see AAServerRemoteInterface#deleteUser */
  public synchronized void deleteUser(String userName) throws RemoteException {
    if( !users.containsKey(userName) ) {
      throw new InvalidUserDeletionException("No such user: " + userName);
    }
    // A user who holds a live token cannot be deleted. Cached checks would otherwise keep
    // permissions for an account that is gone, so the user must log out first.
    if( isLoggedIn(userName) ) {
      throw new InvalidUserDeletionException("User is logged in: " + userName);
    }
    users.remove(userName);
    // Memberships go with the account, so an account made again under the same name starts in no
    // group.
    removeMemberships(groups, userName);
    save(users, groups);
  }

  /** @see AAServerRemoteInterface#modifyUser */
  public synchronized void modifyUser(AAUserDescription ap) throws RemoteException {
    // Only the password and the description change. Memberships stay as they are, and live tokens
    // keep their permissions. An unknown name raises AARepositoryException.
    AAUserDescription user = getUser(ap.userName);
    user.userPassword = ap.userPassword;
    user.description = ap.description;
    save(users, groups);
  }

  /** @see AAServerRemoteInterface#addUserToGroup */
  public synchronized void addUserToGroup(String userName, String groupName)
    throws RemoteException {
    // Adding a member twice leaves one entry. The save and the update of the checks still run.
    Vector members = getMembers(userName, groupName);
    if( !members.contains(userName) ) {
      members.add(userName);
    }
    save(users, groups);
    // The cached checks of the user's live tokens get the new bits without a new login.
    updateChecks(userName);
  }

  /** @see AAServerRemoteInterface#removeUserFromGroup */
  public synchronized void removeUserFromGroup(String userName, String groupName)
    throws RemoteException {
    // Removing a user who is not a member is not an error.
    getMembers(userName, groupName).remove(userName);
    save(users, groups);
    updateChecks(userName);
  }

  /** @see AAServerRemoteInterface#resetDefaultAccounts */
  public synchronized boolean resetDefaultAccounts() throws RemoteException {
    // The accounts and the live checks change in memory before the save. When the save fails,
    // false is returned, but the reset stays in effect until the server stops. Other accounts are
    // left untouched.
    setDefaultAccounts();
    updateChecks(ADMINISTRATOR);
    updateChecks(GUEST);
    try {
      save(users, groups);
    } catch( AARepositoryException e ) {
      return false;
    }
    return true;
  }

  /**
   * Removes the accounts migrated from the earlier, database-backed store:
   * those whose AAUserDescription carries a dbid.
   * @see AAServerRemoteInterface#rollbackThreeTierMigration
   */
  public synchronized boolean rollbackThreeTierMigration() throws RemoteException {
    // The new tables are built separately and swapped in only after a successful save. A false
    // return therefore leaves users and groups unchanged.
    Hashtable keptUsers = new Hashtable();
    Hashtable keptGroups = new Hashtable();
    Enumeration names = groups.keys();
    while( names.hasMoreElements() ) {
      Object name = names.nextElement();
      // The Vectors are cloned because removeMemberships changes them in place. Copying the names
      // is not needed.
      keptGroups.put(name, ((Vector)groups.get(name)).clone());
    }
    Enumeration enumeration = users.elements();
    while( enumeration.hasMoreElements() ) {
      AAUserDescription user = (AAUserDescription)enumeration.nextElement();
      if( user.dbid == null ) {
        keptUsers.put(user.userName, user);
      } else if( isLoggedIn(user.userName) ) {
        return false;
      } else {
        removeMemberships(keptGroups, user.userName);
      }
    }
    try {
      save(keptUsers, keptGroups);
    } catch( AARepositoryException e ) {
      return false;
    }
    // Sessions are not touched, since none of the removed users can hold a token, as checked
    // above.
    users = keptUsers;
    groups = keptGroups;
    return true;
  }

  /**
   * Gives the built-in accounts their default password, description and
   * group, making them again where they were deleted.
   */
  protected void setDefaultAccounts() {
    // Removing first and adding once leaves each built-in account in exactly one group, whatever
    // it was in before. Repeated resets therefore add no duplicates.
    removeMemberships(groups, ADMINISTRATOR);
    removeMemberships(groups, GUEST);
    users.put(ADMINISTRATOR, new AAUserDescription(ADMINISTRATOR, "administrator",
                                                   "Built-in administrator account"));
    users.put(GUEST, new AAUserDescription(GUEST, "guest", "Built-in guest account"));
    ((Vector)groups.get(ADMINISTRATORS)).add(ADMINISTRATOR);
    ((Vector)groups.get(USERS)).add(GUEST);
  }

  /**
   * The OR of the levels of the map for the groups that the user is in.
   */
  protected long getPermissionBits(String userName, PermissionMap map) {
    // The levels are ORed together. With GeneralPermissionMap, Operators plus Users allows
    // READ_WRITE, while Users alone allows READ but not WRITE.
    long bits = 0;
    if( ((Vector)groups.get(ADMINISTRATORS)).contains(userName) ) {
      bits |= map.getAdministratorPermissions();
    }
    if( ((Vector)groups.get(OPERATORS)).contains(userName) ) {
      bits |= map.getOperatorPermissions();
    }
    if( ((Vector)groups.get(USERS)).contains(userName) ) {
      bits |= map.getUserPermissions();
    }
    return bits;
  }

  /**
   * Brings the cached checks of the user's live tokens up to date.
   */
  protected void updateChecks(String userName) {
    // Every session of the user is updated in place, and each category is recomputed from the
    // current memberships.
    Enumeration checks = sessions.elements();
    while( checks.hasMoreElements() ) {
      // Sessions hold only the checks made at login, which are AbstractPermissionChecks with
      // updatePermission.
      AbstractPermissionCheck check = (AbstractPermissionCheck)checks.nextElement();
      if( userName.equals(((PermissionCheck)check).getUserName()) ) {
        Enumeration maps = permissionMaps.elements();
        while( maps.hasMoreElements() ) {
          PermissionMap map = (PermissionMap)maps.nextElement();
          check.updatePermission(map.getPermissionCategory(), getPermissionBits(userName, map));
        }
      }
    }
  }

  /** Whether the user holds a live token. */
  protected boolean isLoggedIn(String userName) {
    Enumeration checks = sessions.elements();
    while( checks.hasMoreElements() ) {
      if( userName.equals(((PermissionCheck)checks.nextElement()).getUserName()) ) {
        return true;
      }
    }
    return false;
  }

  /** Removes the user from every group of the table. */
  protected void removeMemberships(Hashtable groupTable, String userName) {
    Enumeration members = groupTable.elements();
    while( members.hasMoreElements() ) {
      ((Vector)members.nextElement()).remove(userName);
    }
  }

  /** The account of the name, or AARepositoryException. */
  protected AAUserDescription getUser(String userName) throws AARepositoryException {
    AAUserDescription user = (AAUserDescription)users.get(userName);
    if( user == null ) {
      throw new AARepositoryException("No such user: " + userName);
    }
    return user;
  }

  /** The members of the group, or AARepositoryException for an unknown user or group. */
  protected Vector getMembers(String userName, String groupName) throws AARepositoryException {
    // The user is checked before the group, so an unknown user is reported even when the group is
    // also unknown.
    getUser(userName);
    Vector members = (Vector)groups.get(groupName);
    if( members == null ) {
      throw new AARepositoryException("No such group: " + groupName);
    }
    return members;
  }

  /** Reads the accounts and memberships from the repository. */
  protected void load() throws AARepositoryException {
    try {
      // Objects must be read in the order save writes them: users, then groups. A file that is not
      // such a stream raises an IOException, which is reported as AARepositoryException.
      ObjectInputStream in = new ObjectInputStream(new FileInputStream(repository));
      try {
        users = (Hashtable)in.readObject();
        groups = (Hashtable)in.readObject();
      } finally {
        in.close();
      }
    } catch( IOException e ) {
      throw new AARepositoryException("Cannot read " + repository + ": " + e);
    } catch( ClassNotFoundException e ) {
      throw new AARepositoryException("Cannot read " + repository + ": " + e);
    }
  }

  /** Writes the accounts and memberships to the repository. */
  protected void save(Hashtable userTable, Hashtable groupTable) throws AARepositoryException {
    try {
      // Both tables are rewritten in full on every change. Opening fails when the path is a
      // directory.
      ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(repository));
      try {
        out.writeObject(userTable);
        out.writeObject(groupTable);
      } finally {
        out.close();
      }
    } catch( IOException e ) {
      throw new AARepositoryException("Cannot write " + repository + ": " + e);
    }
  }
}
