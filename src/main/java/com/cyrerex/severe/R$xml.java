/*
 * Empty holder; the class defines no XML resource IDs at all.
 */
package com.cyrerex.severe;

public final class R$xml {
}
