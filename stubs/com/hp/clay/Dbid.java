/*
 * Stand-in for com.hp.clay.Dbid, the object id of an outside persistence framework that no
 * package registry serves. It holds only what this project's code uses: an AAUserDescription
 * carries one across RMI, so it is Serializable, and it can be made with no arguments.
 */
package com.hp.clay;

import java.io.Serializable;

/**
 * The persistence id of an object (stand-in).
 */
public class Dbid implements Serializable {

    /** Constructs a new id. */
    public Dbid() {
    }
}
