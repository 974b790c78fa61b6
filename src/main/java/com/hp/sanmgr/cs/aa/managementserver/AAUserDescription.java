/*
 * Serializable value object that carries a user's name, password, description and optional Dbid to
 * the remote user operations. Its equality rule and its printed form both leave out some fields,
 * as described below.
 */
package com.hp.sanmgr.cs.aa.managementserver;

import com.hp.clay.Dbid;

import java.io.Serializable;

public class AAUserDescription implements Serializable {
	
    public static final int MAX_PRINCIPAL_NAME_AND_PASSWORD_LENGTH=256;
    public static final int DESCRIPTION_MAX_LENGTH=512;
	
    /** name of the user*/
    public String  userName;
	
    /** password of the user*/
    public String  userPassword;
	
    /** Description of the user*/
    public String description;
	
    /** persistance object DBID represting user*/
    public Dbid dbid;
	
    public AAUserDescription(String nm, String pw, String desc, Dbid objId) {
	userName=nm;
	userPassword=pw;
	description=desc;
	dbid=objId;
    }
    /**
     * Leaves dbid null.
     */
    public AAUserDescription(String nm, String pw, String desc) {
	userName=nm;
	userPassword=pw;
	description=desc;
    }

    /**
     * Prints only the name and description; the password and dbid are left out.
     */
    public String toString() {
	StringBuffer buf = new StringBuffer("User Description:");

	buf.append("\n").append("Name: ").append(userName).append("\n");
	buf.append("Description: ").append(description).append("\n");

	return buf.toString();
    }
	/**
	 * Compares name, description and password but not dbid, and requires all three strings on this
	 * object to be non-null.
	 */
	public boolean equals(Object obj) {
		if(obj==null) return false;
		if(!(obj instanceof AAUserDescription)) return false;
		AAUserDescription desc = (AAUserDescription)obj;
		return (userName.equals(desc.userName) &&
				description.equals(desc.description) &&
				userPassword.equals(desc.userPassword));
	}
}
