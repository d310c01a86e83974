/*
 * Declares no fields, so no interpolator resource can be referenced here.
 */
package com.cyrerex.severe;

public final class R$interpolator {
}
