/*
 * Declares an empty final class that has no members and no behaviour.
 */
package com.draromex.manager.app;

public final class ManagerApp_ComponentTreeDeps {
}
