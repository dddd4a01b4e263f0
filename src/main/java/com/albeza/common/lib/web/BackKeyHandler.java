/*
 * Lets a component consume the back key; event returns true when it handled it.
 */
package com.albeza.common.lib.web;

public interface BackKeyHandler {
    boolean event();
}
