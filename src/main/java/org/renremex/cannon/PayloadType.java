/*
 * Payload names a rod's tag may hold, matched case-sensitively by valueOf.
 */
package org.renremex.cannon;

public enum PayloadType {
    DRIPSTONE
}
