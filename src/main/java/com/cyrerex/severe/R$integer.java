/*
 * Empty holder class: no integer resource IDs are defined in it.
 */
package com.cyrerex.severe;

public final class R$integer {
}
