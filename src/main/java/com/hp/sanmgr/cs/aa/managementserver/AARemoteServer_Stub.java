/*
 * Client-side RMI proxy for the ten operations of AAServerRemoteInterface: each method forwards
 * its arguments to the remote server through the inherited RemoteRef ref and returns the server's
 * result. A static initializer decides once, by reflection, whether RemoteRef offers
 * invoke(Remote, Method, Object[], long). If it does, each call passes a cached Method and a
 * per-method hash. Otherwise it falls back to the older protocol: newCall with an index into
 * operations plus interfaceHash, explicit argument marshalling, invoke(call), then done(call).
 * Every method maps failures the same way: runtime and remote exceptions pass through, and other
 * checked exceptions become UnexpectedException.
 */
package com.hp.sanmgr.cs.aa.managementserver;

import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Final and stateless apart from the inherited ref, so all per-call state lives in locals and the
 * shared static tables set up once at class load.
 */
public final class AARemoteServer_Stub
    extends RemoteStub
    implements AAServerRemoteInterface, Remote {
    /**
     * Signatures for the older protocol. The index each method passes to newCall is its position
     * here (addUserToGroup 0 through rollbackThreeTierMigration 9), so reordering or inserting
     * entries breaks the method-to-index mapping.
     */
    private static final Operation[] operations = {
	new Operation("void addUserToGroup(java.lang.String, java.lang.String)"),
	new Operation("void createUser(com.hp.sanmgr.cs.aa.managementserver.AAUserDescription)"),
	new Operation("void deleteUser(java.lang.String)"),
	new Operation("com.hp.sanmgr.cs.aa.managementserver.PermissionCheck getCachedPrincipalPermissions(com.hp.sanmgr.cs.aa.managementserver.PrincipalToken)"),
	new Operation("com.hp.sanmgr.cs.aa.managementserver.PrincipalToken login(java.lang.String, java.lang.String)"),
	new Operation("void logout(com.hp.sanmgr.cs.aa.managementserver.PrincipalToken)"),
	new Operation("void modifyUser(com.hp.sanmgr.cs.aa.managementserver.AAUserDescription)"),
	new Operation("void removeUserFromGroup(java.lang.String, java.lang.String)"),
	new Operation("boolean resetDefaultAccounts()"),
	new Operation("boolean rollbackThreeTierMigration()")
    };
    
    /**
     * Sent with every older-protocol newCall together with the operation index; the newer invoke
     * path does not use it.
     */
    private static final long interfaceHash = -6746319226904165861L;
    
    private static final long serialVersionUID = 2;
    
    /**
     * Written only by the static initializer; it selects which of the two branches every remote
     * method takes for the life of the class.
     */
    private static boolean useNewInvoke;
    
    /**
     * This and the nine Method fields below are filled only when the newer invoke exists; the
     * older branch never reads them.
     */
    private static java.lang.reflect.Method addUserToGroupMethod;
    
    private static java.lang.reflect.Method createUserMethod;
    
    private static java.lang.reflect.Method deleteUserMethod;
    
    private static java.lang.reflect.Method getCachedPrincipalPermissionsMethod;
    
    private static java.lang.reflect.Method loginMethod;
    
    private static java.lang.reflect.Method logoutMethod;
    
    private static java.lang.reflect.Method modifyUserMethod;
    
    private static java.lang.reflect.Method removeUserFromGroupMethod;
    
    private static java.lang.reflect.Method resetDefaultAccountsMethod;
    
    private static java.lang.reflect.Method rollbackThreeTierMigrationMethod;
    /**
     * Class cache shared by the initializer's ternaries: each entry is loaded through loadClass on
     * first need and reused afterwards, so String, for example, is resolved once though named many
     * times.
     */
    static java.lang.Class remoteRefClass;
    static java.lang.Class remoteClass;
    static java.lang.Class methodClass;
    static java.lang.Class objectArrayClass;
    static java.lang.Class serverRemoteInterfaceClass;
    static java.lang.Class stringClass;
    static java.lang.Class userDescriptionClass;
    static java.lang.Class principalTokenClass;
    static {
	// The probe: getMethod throws NoSuchMethodException when RemoteRef lacks the four-argument
	// invoke, which sends control to the catch before any Method is looked up.
	try {
	    (remoteRefClass != null ? remoteRefClass :
	     (remoteRefClass = loadClass("java.rmi.server.RemoteRef"))).getMethod("invoke", new java.lang.Class[] { (remoteClass != null ? remoteClass : (remoteClass = loadClass("java.rmi.Remote"))), (methodClass != null ? methodClass : (methodClass = loadClass("java.lang.reflect.Method"))), (objectArrayClass != null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;"))), Long.TYPE });
	    // Set before the lookups below, so a NoSuchMethodException from any of them also reaches
	    // the catch and turns the flag back to false.
	    useNewInvoke = true;
	    // Each lookup matches the interface method by name and exact parameter types; here two
	    // String parameters, as in the addUserToGroup signature.
	    addUserToGroupMethod = (serverRemoteInterfaceClass != null ? serverRemoteInterfaceClass : (serverRemoteInterfaceClass = loadClass("com.hp.sanmgr.cs.aa.managementserver.AAServerRemoteInterface"))).getMethod("addUserToGroup", new java.lang.Class[] { (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))) });
	    createUserMethod = (serverRemoteInterfaceClass != null ? serverRemoteInterfaceClass : (serverRemoteInterfaceClass = loadClass("com.hp.sanmgr.cs.aa.managementserver.AAServerRemoteInterface"))).getMethod("createUser", new java.lang.Class[] { (userDescriptionClass != null ? userDescriptionClass : (userDescriptionClass = loadClass("com.hp.sanmgr.cs.aa.managementserver.AAUserDescription"))) });
	    deleteUserMethod = (serverRemoteInterfaceClass != null ? serverRemoteInterfaceClass : (serverRemoteInterfaceClass = loadClass("com.hp.sanmgr.cs.aa.managementserver.AAServerRemoteInterface"))).getMethod("deleteUser", new java.lang.Class[] { (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))) });
	    getCachedPrincipalPermissionsMethod = (serverRemoteInterfaceClass != null ? serverRemoteInterfaceClass : (serverRemoteInterfaceClass = loadClass("com.hp.sanmgr.cs.aa.managementserver.AAServerRemoteInterface"))).getMethod("getCachedPrincipalPermissions", new java.lang.Class[] { (principalTokenClass != null ? principalTokenClass : (principalTokenClass = loadClass("com.hp.sanmgr.cs.aa.managementserver.PrincipalToken"))) });
	    loginMethod = (serverRemoteInterfaceClass != null ? serverRemoteInterfaceClass : (serverRemoteInterfaceClass = loadClass("com.hp.sanmgr.cs.aa.managementserver.AAServerRemoteInterface"))).getMethod("login", new java.lang.Class[] { (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))) });
	    logoutMethod = (serverRemoteInterfaceClass != null ? serverRemoteInterfaceClass : (serverRemoteInterfaceClass = loadClass("com.hp.sanmgr.cs.aa.managementserver.AAServerRemoteInterface"))).getMethod("logout", new java.lang.Class[] { (principalTokenClass != null ? principalTokenClass : (principalTokenClass = loadClass("com.hp.sanmgr.cs.aa.managementserver.PrincipalToken"))) });
	    modifyUserMethod = (serverRemoteInterfaceClass != null ? serverRemoteInterfaceClass : (serverRemoteInterfaceClass = loadClass("com.hp.sanmgr.cs.aa.managementserver.AAServerRemoteInterface"))).getMethod("modifyUser", new java.lang.Class[] { (userDescriptionClass != null ? userDescriptionClass : (userDescriptionClass = loadClass("com.hp.sanmgr.cs.aa.managementserver.AAUserDescription"))) });
	    removeUserFromGroupMethod = (serverRemoteInterfaceClass != null ? serverRemoteInterfaceClass : (serverRemoteInterfaceClass = loadClass("com.hp.sanmgr.cs.aa.managementserver.AAServerRemoteInterface"))).getMethod("removeUserFromGroup", new java.lang.Class[] { (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))) });
	    // An empty parameter array selects the no-argument overload; rollbackThreeTierMigration
	    // below is found the same way.
	    resetDefaultAccountsMethod = (serverRemoteInterfaceClass != null ? serverRemoteInterfaceClass : (serverRemoteInterfaceClass = loadClass("com.hp.sanmgr.cs.aa.managementserver.AAServerRemoteInterface"))).getMethod("resetDefaultAccounts", new java.lang.Class[] {  });
	    rollbackThreeTierMigrationMethod = (serverRemoteInterfaceClass != null ? serverRemoteInterfaceClass : (serverRemoteInterfaceClass = loadClass("com.hp.sanmgr.cs.aa.managementserver.AAServerRemoteInterface"))).getMethod("rollbackThreeTierMigration", new java.lang.Class[] {  });
	} catch (NoSuchMethodException e) {
	    // Fallback: from here on every call uses newCall with operations and interfaceHash.
	    useNewInvoke = false;
	}
    }
    
    /**
     * Sets no ref; a stub built this way has nothing to send calls through until RemoteObject
     * deserialization supplies the reference.
     */
    public AARemoteServer_Stub() {
    }
    
    public AARemoteServer_Stub(RemoteRef ref) {
	// The RemoteRef kept by the superclass carries every call made by the methods below.
	super(ref);
    }
    
    /**
     * Template for the void methods: the newer branch is one invoke call, while the older branch
     * opens a call, writes the arguments, runs it and releases it.
     */
    public void addUserToGroup(String $param_String_1, String $param_String_2)
	throws RemoteException {
	try {
	    if (useNewInvoke) {
		// Arguments go in declaration order; the long is the per-method hash that this invoke
		// signature takes to identify the remote method.
		ref.invoke(this, addUserToGroupMethod,
			   new java.lang.Object[] { $param_String_1,
						    $param_String_2 },
			   6242833825382667504L);
	    } else {
		// Index 0 selects the addUserToGroup entry of operations.
		RemoteCall call = ref.newCall(this, operations,
					      0, interfaceHash);
		try {
		    // The arguments are written in parameter order because the receiving side reads them
		    // back in that same sequence.
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_String_1);
		    out.writeObject($param_String_2);
		} catch (java.io.IOException e) {
		    // Wrapping the IOException as MarshalException, a RemoteException, lets it leave
		    // through the RemoteException rethrow below unchanged.
		    throw new MarshalException("error marshalling arguments",
					       e);
		}
		// Runs the call; since nothing is returned, the call is released right after without
		// reading its input stream.
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    // Runtime exceptions, including ClassCastException from a result cast, reach the caller as
	    // they are.
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    // The interface methods declare only RemoteException, so any other checked exception from
	    // ref, for example one thrown by invoke, is wrapped here.
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Resolves a class by name for the initializer's cache.
     */
    static java.lang.Class loadClass(java.lang.String className) {
	try {
	    return java.lang.Class.forName(className);
	} catch (java.lang.ClassNotFoundException e) {
	    // Being an Error, this escapes the initializer's NoSuchMethodException catch and stops the
	    // class from initializing.
	    throw new java.lang.NoClassDefFoundError
		      (e.getMessage());
	}
    }
    
    public void createUser(AAUserDescription $param_AAUserDescription_1)
	throws RemoteException {
	try {
	    if (useNewInvoke) {
		ref.invoke(this, createUserMethod,
			   new java.lang.Object[] { $param_AAUserDescription_1 },
			   2648455046695777645L);
	    } else {
		// Index 1 selects the createUser entry; the single AAUserDescription argument is
		// serialized as one object.
		RemoteCall call = ref.newCall(this, operations,
					      1, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_AAUserDescription_1);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling arguments",
					       e);
		}
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void deleteUser(String $param_String_1)
	throws RemoteException {
	try {
	    if (useNewInvoke) {
		ref.invoke(this, deleteUserMethod,
			   new java.lang.Object[] { $param_String_1 },
			   -5740162346944931429L);
	    } else {
		// Index 2 selects the deleteUser entry.
		RemoteCall call = ref.newCall(this, operations,
					      2, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_String_1);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling arguments",
					       e);
		}
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Returning variant of the template: the result comes back from invoke on the newer branch, or
     * is read as one object from the call's input stream on the older one.
     */
    public PermissionCheck getCachedPrincipalPermissions(PrincipalToken $param_PrincipalToken_1)
	throws RemoteException {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this,
					    getCachedPrincipalPermissionsMethod,
					    new java.lang.Object[] { $param_PrincipalToken_1
								      },
					    -3795903069807955206L);
		return ((PermissionCheck) $result);
	    } else {
		// Index 3 selects the getCachedPrincipalPermissions entry.
		RemoteCall call = ref.newCall(this, operations,
					      3, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_PrincipalToken_1);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling arguments",
					       e);
		}
		ref.invoke(call);
		Object obj;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    // Reading the returned object may need its class locally, hence the separate
		    // ClassNotFoundException case.
		    obj = (in.readObject());
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} finally {
		    // In finally so the call is released whether the read succeeds or throws.
		    ref.done(call);
		}
		return ((PermissionCheck) obj);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Same shape as getCachedPrincipalPermissions, with two String arguments and the result cast
     * to PrincipalToken.
     */
    public PrincipalToken login(String $param_String_1, String $param_String_2)
	throws RemoteException {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, loginMethod,
					    new java.lang.Object[] { $param_String_1,
								     $param_String_2
								      },
					    4328296842057793267L);
		return ((PrincipalToken) $result);
	    } else {
		// Index 4 selects the login entry.
		RemoteCall call = ref.newCall(this, operations,
					      4, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_String_1);
		    out.writeObject($param_String_2);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling arguments",
					       e);
		}
		ref.invoke(call);
		Object obj;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    obj = (in.readObject());
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} finally {
		    ref.done(call);
		}
		return ((PrincipalToken) obj);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void logout(PrincipalToken $param_PrincipalToken_1)
	throws RemoteException {
	try {
	    if (useNewInvoke) {
		ref.invoke(this, logoutMethod,
			   new java.lang.Object[] { $param_PrincipalToken_1 },
			   -2977310089445501914L);
	    } else {
		// Index 5 selects the logout entry.
		RemoteCall call = ref.newCall(this, operations,
					      5, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_PrincipalToken_1);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling arguments",
					       e);
		}
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void modifyUser(AAUserDescription $param_AAUserDescription_1)
	throws RemoteException {
	try {
	    if (useNewInvoke) {
		ref.invoke(this, modifyUserMethod,
			   new java.lang.Object[] { $param_AAUserDescription_1 },
			   -2658322480681794993L);
	    } else {
		// Index 6 selects the modifyUser entry.
		RemoteCall call = ref.newCall(this, operations,
					      6, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_AAUserDescription_1);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling arguments",
					       e);
		}
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void removeUserFromGroup(String $param_String_1, String $param_String_2)
	throws RemoteException {
	try {
	    if (useNewInvoke) {
		ref.invoke(this, removeUserFromGroupMethod,
			   new java.lang.Object[] { $param_String_1,
						    $param_String_2 },
			   -6085368133817704501L);
	    } else {
		// Index 7 selects the removeUserFromGroup entry.
		RemoteCall call = ref.newCall(this, operations,
					      7, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_String_1);
		    out.writeObject($param_String_2);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling arguments",
					       e);
		}
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * No-argument boolean variant: the newer branch passes null for the argument array and unboxes
     * a Boolean, while the older branch reads a primitive boolean.
     */
    public boolean resetDefaultAccounts()
	throws RemoteException {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, resetDefaultAccountsMethod,
					    null, 2580411767377291464L);
		// A null result from invoke would make this unboxing throw NullPointerException, which
		// then passes through as a RuntimeException.
		return ((Boolean) $result).booleanValue();
	    } else {
		RemoteCall call = ref.newCall(this, operations,
					      8, interfaceHash);
		// With no arguments, the output stream is never opened before the call runs.
		ref.invoke(call);
		boolean $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    // A primitive read cannot raise ClassNotFoundException, so only IOException is mapped
		    // to UnmarshalException.
		    $result = in.readBoolean();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} finally {
		    ref.done(call);
		}
		return $result;
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public boolean rollbackThreeTierMigration()
	throws RemoteException {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this,
					    rollbackThreeTierMigrationMethod,
					    null, 566502723757115281L);
		return ((Boolean) $result).booleanValue();
	    } else {
		// Index 9 selects the rollbackThreeTierMigration entry; the rest matches
		// resetDefaultAccounts.
		RemoteCall call = ref.newCall(this, operations,
					      9, interfaceHash);
		ref.invoke(call);
		boolean $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = in.readBoolean();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} finally {
		    ref.done(call);
		}
		return $result;
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
}
