package com.hp.sanmgr.cs.aa.managementserver;

import java.io.Serializable;
import java.security.Principal;

/** 
 * This is an unique identifer for a User within the AAModule.  The AAModule returns
 * these back to module users so that they may verify further 
 * PermissionDefinitions and PermissionChecks.  These are separate
 * from the username because usernames are not guranteed to be
 * unique.  
 * <p>
 * These tokens are serializable and must be for proper functioning
 * of the AAModule and Listeners.
 * </p>
 * <p>
 * The AAModule returns this token whenever passing back a PermissionCheck (notably
 * from <code>login</code> and <code>getLogged-In-User</code>) and this token
 * must be passed when adding a new UserAccount.  The AAModule should
 * do some sanity checking, in the very least, to verify this token
 * is the correct User since combeans are slippery things (and carry
 * around past life-states).</p>
 * <p>
 * The unique identifier is a combination of the User's accountName 
 * with a random number generated from when this token was first constructed.
 *<p>
 * Warning!!  This is an unique identifier for the User owning the 
 * PrincipalToken, for a particular AAModule.  These are transient and
 * will only last for the life of the AAServer.
 */
public class PrincipalToken implements Serializable, Principal {

  /** The unique identifier string of this token */
  protected String toStringValue;
  /** The name of the user */
  protected String userName;

  /**
   * Constucts a Principal Token with a username and unique integer
   * identifier.  The permissions for this <code>User</code> 
   * are not currently retained.
   * @param name This User's account Name
   * @param random This User's unique identifier
   */
  public PrincipalToken (String name, int random) {
    userName = name;
    // The identifier is the name followed by the decimal number, for example "admin" and 42 give
    // "admin42". Different pairs can therefore produce the same string, as "admin4" with 2 does.
    toStringValue = new StringBuffer().append(name).append(Integer.toString(random)).toString();
  }

  /**
   * @return The username associated with this Token
   */
  public String getName() { return userName; }
  /**
   * Returns a String representation of this token, which includes the
   * username and the unique identifier.
   * These are only valid for the life of the current AAServer (either
   * locally or over the internet).
   * @return A String representation of this token
   */
  public String toString() { return toStringValue; }
  /**
   * @return an Integer with a value based off of the tokenString
   */
  public int hashCode() { return toStringValue.hashCode(); }
  /**
   * @return whether this token is equal to another token, based
   * based on the unique identifier strings of both tokens.
   */
  public boolean equals(Object obj) { 
    if( !(obj instanceof PrincipalToken) ) {
      return false;
    }

    PrincipalToken tok = (PrincipalToken)obj;
    return tok.toStringValue.equals(this.toStringValue);
  }
}
