/*
 * Declares an interface with no members, usable only as a type marker.
 */
package com.google.ads.a.a;

public interface a_2 {
}
