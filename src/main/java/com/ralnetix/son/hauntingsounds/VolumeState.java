/*
 * Empty type with no fields or methods. VolumeSeekListener holds an instance of it.
 */
package com.ralnetix.son.hauntingsounds;

final class VolumeState {
}
