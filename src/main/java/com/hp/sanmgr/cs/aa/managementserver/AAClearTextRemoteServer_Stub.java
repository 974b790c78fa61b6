/*
 * Client-side proxy for a remote account and login server. Each public method forwards its
 * arguments through the inherited RemoteRef and returns the server's result or exception. The
 * static initializer picks one of two call paths. If RemoteRef has an invoke taking a Method, an
 * argument array and a long hash, every call goes through it, using Method handles resolved once
 * at class load. Otherwise each call opens a RemoteCall by operation index and interface hash,
 * writes its arguments in order, invokes, reads any result and releases the call with done.
 */
package com.hp.sanmgr.cs.aa.managementserver;

import java.lang.reflect.Method;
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
 * Final proxy whose only per-instance state is the RemoteRef held by RemoteStub. Everything shared
 * is static and is set up by the static initializer before any instance can make a call.
 */
public final class AAClearTextRemoteServer_Stub
        extends RemoteStub
        implements AAServerEncryptionAccessInterface, Remote {
    /**
     * Operation table for the index-based path. The index each method passes to newCall is a
     * position in this array, so reordering, inserting or removing entries changes which remote
     * method a call reaches unless the server numbers its operations the same way. The signatures
     * are plain text and are not checked against the Java methods below.
     */
    private static final Operation[] operations =
    {
        new Operation("void addUserToGroup(java.lang.String, java.lang.String)"),
        new Operation("void createUser(com.hp.sanmgr.cs.aa.managementserver.AAUserDescription)"),
        new Operation("void deleteUser(java.lang.String)"),
        new Operation("com.hp.sanmgr.cs.aa.managementserver.PermissionCheck getCachedPrincipalPermissions(com.hp.sanmgr.cs.aa.managementserver.PrincipalToken)"),
        new Operation("com.hp.sanmgr.cs.aa.managementserver.AAServerRemoteInterface getEncryptedServer()"),
        new Operation("com.hp.sanmgr.cs.aa.managementserver.PrincipalToken login(java.lang.String, java.lang.String)"),
        new Operation("void logout(com.hp.sanmgr.cs.aa.managementserver.PrincipalToken)"),
        new Operation("void modifyUser(com.hp.sanmgr.cs.aa.managementserver.AAUserDescription)"),
        new Operation("void removeUserFromGroup(java.lang.String, java.lang.String)"),
        new Operation("boolean resetDefaultAccounts()"),
        new Operation("boolean rollbackThreeTierMigration()")
    };

    /**
     * Interface hash sent with every newCall on the index-based path. It must agree with the
     * server side's value for the two ends to match up.
     */
    private static final long interfaceHash = -6941627344456191326L;
    /**
     * Fixes the serialized form of the stub, which RemoteStub makes serializable so it can be
     * passed between virtual machines.
     */
    private static final long serialVersionUID = 2L;
    /**
     * Selects the call path in every method. It defaults to false and is assigned only in the
     * static initializer, so it is decided once per class load and does not change afterwards.
     */
    private static boolean useNewInvoke;
    /**
     * Method handles for the method-based path, resolved in the static initializer. The number in
     * each name equals the position of the same method in the operations table.
     */
    private static Method $method_addUserToGroup_0;
    private static Method $method_createUser_1;
    private static Method $method_deleteUser_2;
    private static Method $method_getCachedPrincipalPermissions_3;
    private static Method $method_getEncryptedServer_4;
    private static Method $method_login_5;
    private static Method $method_logout_6;
    private static Method $method_modifyUser_7;
    private static Method $method_removeUserFromGroup_8;
    private static Method $method_resetDefaultAccounts_9;
    private static Method $method_rollbackThreeTierMigration_10;
    /**
     * Class caches used by the static initializer. Each is loaded through loadClass on first need
     * and reused by the later null checks.
     */
    static Class remoteRefClass;
    static Class remoteClass;
    static Class methodClass;
    static Class objectArrayClass;
    static Class serverRemoteInterfaceClass;
    static Class stringClass;
    static Class userDescriptionClass;
    static Class principalTokenClass;
    static Class encryptionAccessInterfaceClass;

    /**
     * Wraps the given reference; every method on this stub dereferences it to make its call.
     */
    public AAClearTextRemoteServer_Stub(RemoteRef ref) {
        super(ref);
    }

    public void addUserToGroup(java.lang.String $param_String_1,
        java.lang.String $param_String_2)
        throws RemoteException {
        try {
            // Method-based path: the array holds both strings in declaration order, and the long
            // is the per-method hash the reference sends in place of an operation-table index.
            if (useNewInvoke) {
                ref.invoke(this, $method_addUserToGroup_0,
                    new Object[] { $param_String_1, $param_String_2 },
                    6242833825382667504L);
            } else {
                // Index-based path: operation 0 is the addUserToGroup entry of the operations
                // table.
                RemoteCall call = ref.newCall(this, operations, 0,
                        interfaceHash);

                try {
                    // Arguments are written in the order the method declares them. Any I/O failure
                    // here becomes a MarshalException before anything is sent.
                    java.io.ObjectOutput out = call.getOutputStream();
                    out.writeObject($param_String_1);
                    out.writeObject($param_String_2);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments",
                        e);
                }

                // invoke sends the call and completes it, then done lets the reference clean up or
                // reuse the connection. No result is read because the method is void.
                ref.invoke(call);
                ref.done(call);
            }
        } catch (RuntimeException e) {
            // RuntimeException and RemoteException pass through unchanged, so callers see the
            // failure as raised. Both invoke forms are declared to throw Exception, so any other
            // checked exception is wrapped in UnexpectedException to fit the RemoteException-only
            // signature.
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Resolves a class by name for the static initializer. A missing class becomes
     * NoClassDefFoundError, an Error, which escapes the initializer's NoSuchMethodException
     * handler, so loading the stub class itself fails.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Same two-path pattern as addUserToGroup, with one argument and operation 1. The description
     * object is written whole with writeObject, so it must be serializable or marshalling fails
     * with MarshalException.
     */
    public void createUser(com.hp.sanmgr.cs.aa.managementserver.AAUserDescription $param_AAUserDescription_1)
        throws RemoteException {
        try {
            if (useNewInvoke) {
                ref.invoke(this, $method_createUser_1,
                    new Object[] { $param_AAUserDescription_1 }, 2648455046695777645L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 1,
                        interfaceHash);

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

    /**
     * Sends one string as operation 2. A null argument is written as a null reference and is not
     * rejected here.
     */
    public void deleteUser(java.lang.String $param_String_1)
        throws RemoteException {
        try {
            if (useNewInvoke) {
                ref.invoke(this, $method_deleteUser_2,
                    new Object[] { $param_String_1 }, -5740162346944931429L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 2,
                        interfaceHash);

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

    public com.hp.sanmgr.cs.aa.managementserver.PermissionCheck getCachedPrincipalPermissions(com.hp.sanmgr.cs.aa.managementserver.PrincipalToken $param_PrincipalToken_1)
        throws RemoteException {
        try {
            if (useNewInvoke) {
                // The method-based invoke returns the result already unmarshalled, so only a cast
                // is needed.
                return (PermissionCheck) ref.invoke(this,
                    $method_getCachedPrincipalPermissions_3,
                    new Object[] { $param_PrincipalToken_1 }, -3795903069807955206L);
            }

            // There is no else branch because the method-based path returns early. Operation 3 is
            // the getCachedPrincipalPermissions entry.
            RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);

            try {
                java.io.ObjectOutput out = call.getOutputStream();
                out.writeObject($param_PrincipalToken_1);
            } catch (java.io.IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }

            ref.invoke(call);

            try {
                // After invoke, the result is read from the call's input stream. done sits in
                // finally so the call is released whether reading succeeds or fails.
                java.io.ObjectInput in = call.getInputStream();
                Object $result = in.readObject();

                // If the server sends another type, this cast throws ClassCastException, a
                // RuntimeException that is passed through unchanged below.
                return (com.hp.sanmgr.cs.aa.managementserver.PermissionCheck) $result;
            } catch (java.io.IOException e) {
                // Both a stream failure and a result class that cannot be found on this side
                // become UnmarshalException.
                throw new UnmarshalException("error unmarshalling return", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } finally {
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

    public com.hp.sanmgr.cs.aa.managementserver.AAServerRemoteInterface getEncryptedServer()
        throws RemoteException {
        try {
            if (useNewInvoke) {
                // Takes no arguments, so null is passed as the argument array, and on the
                // index-based path nothing is written before invoke.
                return (AAServerRemoteInterface) ref.invoke(this,
                    $method_getEncryptedServer_4, null, 6191609053241889493L);
            }

            // Operation 4 is sent under the same interface hash as the other operations, even
            // though its Method handle comes from a different interface.
            RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);

            ref.invoke(call);

            try {
                java.io.ObjectInput in = call.getInputStream();
                Object $result = in.readObject();

                return (com.hp.sanmgr.cs.aa.managementserver.AAServerRemoteInterface) $result;
            } catch (java.io.IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } finally {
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

    public com.hp.sanmgr.cs.aa.managementserver.PrincipalToken login(java.lang.String $param_String_1,
        java.lang.String $param_String_2)
        throws RemoteException {
        try {
            if (useNewInvoke) {
                // The two strings are passed positionally, so swapping them at a call site
                // silently swaps them on the server.
                return (PrincipalToken) ref.invoke(this, $method_login_5,
                    new Object[] { $param_String_1, $param_String_2 },
                    4328296842057793267L);
            }

            // Operation 5 writes both strings in order and reads back a PrincipalToken, with the
            // same result handling as getCachedPrincipalPermissions.
            RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);

            try {
                java.io.ObjectOutput out = call.getOutputStream();
                out.writeObject($param_String_1);
                out.writeObject($param_String_2);
            } catch (java.io.IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }

            ref.invoke(call);

            try {
                java.io.ObjectInput in = call.getInputStream();
                Object $result = in.readObject();

                return (com.hp.sanmgr.cs.aa.managementserver.PrincipalToken) $result;
            } catch (java.io.IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } finally {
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

    public void logout(com.hp.sanmgr.cs.aa.managementserver.PrincipalToken $param_PrincipalToken_1)
        throws RemoteException {
        try {
            if (useNewInvoke) {
                // Sends the token as operation 6 and reads nothing back.
                ref.invoke(this, $method_logout_6,
                    new Object[] { $param_PrincipalToken_1 }, -2977310089445501914L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 6,
                        interfaceHash);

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

    public void modifyUser(com.hp.sanmgr.cs.aa.managementserver.AAUserDescription $param_AAUserDescription_1)
        throws RemoteException {
        try {
            if (useNewInvoke) {
                // Operation 7 uses the same marshalling as createUser and differs only in the
                // operation index and method hash.
                ref.invoke(this, $method_modifyUser_7,
                    new Object[] { $param_AAUserDescription_1 }, -2658322480681794993L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 7,
                        interfaceHash);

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

    public void removeUserFromGroup(java.lang.String $param_String_1,
        java.lang.String $param_String_2)
        throws RemoteException {
        try {
            if (useNewInvoke) {
                // Mirror of addUserToGroup with operation 8. Argument order must match the
                // server's parameter order because both paths pass the strings positionally.
                ref.invoke(this, $method_removeUserFromGroup_8,
                    new Object[] { $param_String_1, $param_String_2 },
                    -6085368133817704501L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 8,
                        interfaceHash);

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

    public boolean resetDefaultAccounts()
        throws RemoteException {
        try {
            if (useNewInvoke) {
                // The method-based invoke returns the primitive result boxed, so it is unwrapped
                // with booleanValue.
                return ((Boolean) ref.invoke(this, $method_resetDefaultAccounts_9,
                        null, 2580411767377291464L)).booleanValue();
            }

            RemoteCall call = ref.newCall(this, operations, 9, interfaceHash);

            ref.invoke(call);

            try {
                java.io.ObjectInput in = call.getInputStream();
                // The index-based path reads a raw boolean with readBoolean instead of readObject.
                // No class lookup occurs, so only IOException needs handling here.
                boolean $result = in.readBoolean();

                return $result;
            } catch (java.io.IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } finally {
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

    public boolean rollbackThreeTierMigration()
        throws RemoteException {
        try {
            if (useNewInvoke) {
                // Operation 10, the last table entry, with the same result handling as
                // resetDefaultAccounts.
                return ((Boolean) ref.invoke(this,
                    $method_rollbackThreeTierMigration_10, null,
                    566502723757115281L)).booleanValue();
            }

            RemoteCall call = ref.newCall(this, operations, 10, interfaceHash);

            ref.invoke(call);

            try {
                java.io.ObjectInput in = call.getInputStream();
                boolean $result = in.readBoolean();

                return $result;
            } catch (java.io.IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } finally {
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
     * Leaves the inherited reference unset. Every method dereferences ref, so a stub built this
     * way needs a reference before any call.
     */
    public AAClearTextRemoteServer_Stub() {
    }

    // Uses the method-based RemoteRef.invoke when available, otherwise the operation-number protocol.
    static {
        try {
            // The test is whether getMethod succeeds. getMethod never returns null, so the
            // comparison is true whenever the four-parameter invoke exists, and a missing one
            // lands in the NoSuchMethodException handler.
            useNewInvoke = (remoteRefClass != null
                ? remoteRefClass
                : (remoteRefClass = loadClass(
                        "java.rmi.server.RemoteRef"))).getMethod("invoke",
                    new Class[] {
                        remoteClass != null
                            ? remoteClass
                            : (remoteClass = loadClass(
                                    "java.rmi.Remote")),
                        methodClass != null
                            ? methodClass
                            : (methodClass = loadClass(
                                    "java.lang.reflect.Method")),
                        objectArrayClass != null
                            ? objectArrayClass
                            : (objectArrayClass = loadClass(
                                    "[Ljava.lang.Object;")), long.class
                    }) != null;
            // Each conditional loads a class at most once and stores it in its cache field. String
            // is named twice per two-argument signature but loaded only once.
            $method_addUserToGroup_0 = (serverRemoteInterfaceClass != null
                ? serverRemoteInterfaceClass
                : (serverRemoteInterfaceClass = loadClass(
                        "com.hp.sanmgr.cs.aa.managementserver.AAServerRemoteInterface"))).getMethod("addUserToGroup",
                    new Class[] {
                        stringClass != null
                            ? stringClass
                            : (stringClass = loadClass(
                                    "java.lang.String")),
                        stringClass != null
                            ? stringClass
                            : (stringClass = loadClass(
                                    "java.lang.String"))
                    });
            $method_createUser_1 = (serverRemoteInterfaceClass != null
                ? serverRemoteInterfaceClass
                : (serverRemoteInterfaceClass = loadClass(
                        "com.hp.sanmgr.cs.aa.managementserver.AAServerRemoteInterface"))).getMethod("createUser",
                    new Class[] {
                        userDescriptionClass != null
                            ? userDescriptionClass
                            : (userDescriptionClass = loadClass(
                                    "com.hp.sanmgr.cs.aa.managementserver.AAUserDescription"))
                    });
            // The trailing comma inside the array initializer is legal Java, so this is still a
            // one-element parameter list.
            $method_deleteUser_2 = (serverRemoteInterfaceClass != null
                ? serverRemoteInterfaceClass
                : (serverRemoteInterfaceClass = loadClass(
                        "com.hp.sanmgr.cs.aa.managementserver.AAServerRemoteInterface"))).getMethod("deleteUser",
                    new Class[] {
                        stringClass != null
                            ? stringClass
                            : (stringClass = loadClass(
                                    "java.lang.String")),
                    });
            $method_getCachedPrincipalPermissions_3 = (serverRemoteInterfaceClass != null
                ? serverRemoteInterfaceClass
                : (serverRemoteInterfaceClass = loadClass(
                        "com.hp.sanmgr.cs.aa.managementserver.AAServerRemoteInterface"))).getMethod("getCachedPrincipalPermissions",
                    new Class[] {
                        principalTokenClass != null
                            ? principalTokenClass
                            : (principalTokenClass = loadClass(
                                    "com.hp.sanmgr.cs.aa.managementserver.PrincipalToken"))
                    });
            // Unlike the other handles, this one is looked up on
            // AAServerEncryptionAccessInterface, the interface the stub declares, rather than on
            // AAServerRemoteInterface.
            $method_getEncryptedServer_4 = (encryptionAccessInterfaceClass != null
                ? encryptionAccessInterfaceClass
                : (encryptionAccessInterfaceClass = loadClass(
                        "com.hp.sanmgr.cs.aa.managementserver.AAServerEncryptionAccessInterface"))).getMethod("getEncryptedServer",
                    new Class[] {  });
            $method_login_5 = (serverRemoteInterfaceClass != null
                ? serverRemoteInterfaceClass
                : (serverRemoteInterfaceClass = loadClass(
                        "com.hp.sanmgr.cs.aa.managementserver.AAServerRemoteInterface"))).getMethod("login",
                    new Class[] {
                        stringClass != null
                            ? stringClass
                            : (stringClass = loadClass(
                                    "java.lang.String")),
                        stringClass != null
                            ? stringClass
                            : (stringClass = loadClass(
                                    "java.lang.String"))
                    });
            $method_logout_6 = (serverRemoteInterfaceClass != null
                ? serverRemoteInterfaceClass
                : (serverRemoteInterfaceClass = loadClass(
                        "com.hp.sanmgr.cs.aa.managementserver.AAServerRemoteInterface"))).getMethod("logout",
                    new Class[] {
                        principalTokenClass != null
                            ? principalTokenClass
                            : (principalTokenClass = loadClass(
                                    "com.hp.sanmgr.cs.aa.managementserver.PrincipalToken"))
                    });
            $method_modifyUser_7 = (serverRemoteInterfaceClass != null
                ? serverRemoteInterfaceClass
                : (serverRemoteInterfaceClass = loadClass(
                        "com.hp.sanmgr.cs.aa.managementserver.AAServerRemoteInterface"))).getMethod("modifyUser",
                    new Class[] {
                        userDescriptionClass != null
                            ? userDescriptionClass
                            : (userDescriptionClass = loadClass(
                                    "com.hp.sanmgr.cs.aa.managementserver.AAUserDescription"))
                    });
            $method_removeUserFromGroup_8 = (serverRemoteInterfaceClass != null
                ? serverRemoteInterfaceClass
                : (serverRemoteInterfaceClass = loadClass(
                        "com.hp.sanmgr.cs.aa.managementserver.AAServerRemoteInterface"))).getMethod("removeUserFromGroup",
                    new Class[] {
                        stringClass != null
                            ? stringClass
                            : (stringClass = loadClass(
                                    "java.lang.String")),
                        stringClass != null
                            ? stringClass
                            : (stringClass = loadClass(
                                    "java.lang.String"))
                    });
            // Empty parameter arrays select the no-argument forms of these methods.
            $method_resetDefaultAccounts_9 = (serverRemoteInterfaceClass != null
                ? serverRemoteInterfaceClass
                : (serverRemoteInterfaceClass = loadClass(
                        "com.hp.sanmgr.cs.aa.managementserver.AAServerRemoteInterface"))).getMethod("resetDefaultAccounts",
                    new Class[] {  });
            $method_rollbackThreeTierMigration_10 = (serverRemoteInterfaceClass != null
                ? serverRemoteInterfaceClass
                : (serverRemoteInterfaceClass = loadClass(
                        "com.hp.sanmgr.cs.aa.managementserver.AAServerRemoteInterface"))).getMethod("rollbackThreeTierMigration",
                    new Class[] {  });
        } catch (NoSuchMethodException e) {
            // If any lookup fails, the whole stub falls back to the index-based path. Handles
            // already resolved stay set but go unused, since every method checks useNewInvoke
            // first.
            useNewInvoke = false;
        }
    }
}
