/*
 * Declares no fields, so no array resource can be named through it.
 */
package com.cyrerex.severe;

public final class R$array {
}
