package com.hp.sanmgr.cs.aa.managementserver;

import java.io.File;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

/**
 * The A&A server on plain sockets.  It sends every call to the
 * <code>AARemoteServer</code> it is given, so both serve the same accounts
 * and tokens, and hands that server on to clients for encrypted
 * communication.
 */
public class AAClearTextRemoteServer extends UnicastRemoteObject
implements AAServerEncryptionAccessInterface {

  /** The name under which the server is bound in the RMI registry */
  public static final String NAME = "AAServer";

  /** The server that does the work */
  protected AARemoteServer server;

  /**
   * Constructs and exports the server.
   * @param encryptedServer the server that the calls are sent to
   */
  public AAClearTextRemoteServer(AARemoteServer encryptedServer) throws RemoteException {
    // The superclass constructor has already exported this object on plain sockets. Every call
    // below goes to this one server, so a token from a login here is accepted by the encrypted
    // server too, and the reverse also holds.
    server = encryptedServer;
  }

  /** @see AAServerEncryptionAccessInterface#getEncryptedServer */
  public AAServerRemoteInterface getEncryptedServer() throws RemoteException {
    // RMI sends an exported remote object back as its stub, so the client gets a reference to the
    // SSL-exported server and not a copy of its state.
    return server;
  }

  /** @see AAServerRemoteInterface#login */
  public PrincipalToken login(String nm, String pswd) throws RemoteException {
    return server.login(nm, pswd);
  }

  /** @see AAServerRemoteInterface#getCachedPrincipalPermissions */
  public PermissionCheck getCachedPrincipalPermissions(PrincipalToken pt)
    throws RemoteException {
    return server.getCachedPrincipalPermissions(pt);
  }

  /** @see AAServerRemoteInterface#logout */
  public void logout(PrincipalToken pt) throws RemoteException {
    server.logout(pt);
  }

  /** @see AAServerRemoteInterface#createUser */
  public void createUser(AAUserDescription ud) throws RemoteException {
    server.createUser(ud);
  }

  /** @see AAServerRemoteInterface#deleteUser */
  public void deleteUser(String userName) throws RemoteException {
    server.deleteUser(userName);
  }

  /** @see AAServerRemoteInterface#modifyUser */
  public void modifyUser(AAUserDescription ap) throws RemoteException {
    server.modifyUser(ap);
  }

  /** @see AAServerRemoteInterface#addUserToGroup */
  public void addUserToGroup(String userName, String groupName) throws RemoteException {
    server.addUserToGroup(userName, groupName);
  }

  /** @see AAServerRemoteInterface#removeUserFromGroup */
  public void removeUserFromGroup(String userName, String groupName) throws RemoteException {
    server.removeUserFromGroup(userName, groupName);
  }

  /** @see AAServerRemoteInterface#resetDefaultAccounts */
  public boolean resetDefaultAccounts() throws RemoteException {
    return server.resetDefaultAccounts();
  }

  /** @see AAServerRemoteInterface#rollbackThreeTierMigration */
  public boolean rollbackThreeTierMigration() throws RemoteException {
    return server.rollbackThreeTierMigration();
  }

  /**
   * Starts the A&A server: creates the RMI registry, the servers with the
   * GeneralPermissionMap, binds this one as <code>AAServer</code> and serves
   * until killed.
   * @param args the repository file (default <code>aa.repository</code>) and
   * the registry port (default 1099)
   */
  public static void main(String[] args) throws Exception {
    String repository = args.length > 0 ? args[0] : "aa.repository";
    // A port that is not a number throws NumberFormatException before the registry or any server
    // is made.
    int port = args.length > 1 ? Integer.parseInt(args[1]) : Registry.REGISTRY_PORT;
    // This fails with a RemoteException when the port is already in use.
    Registry registry = LocateRegistry.createRegistry(port);
    // The repository is read, or made with the default accounts, before anything is bound. If the
    // file cannot be read, the AARepositoryException stops startup and the name stays unbound.
    AARemoteServer server = new AARemoteServer(new File(repository),
      new PermissionMap[] { new GeneralPermissionMap() });
    registry.bind(NAME, new AAClearTextRemoteServer(server));
    // main returns here, but the exported registry and servers keep the JVM running.
    System.out.println("AAServer ready on port " + port);
  }
}
