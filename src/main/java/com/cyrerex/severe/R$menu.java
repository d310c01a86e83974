/*
 * Empty holder; the class defines no menu resource IDs at all.
 */
package com.cyrerex.severe;

public final class R$menu {
}
