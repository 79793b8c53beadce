/*
 * Declares a class with no members, fields or behavior.
 */
package com.ixretro.abegal.configure.ui.fragment.family

class InviteYourFamilyTwoFragment {
}
