/*
 * Common base for the app's fragments; it adds nothing to Fragment.
 */
package com.mivalio.fragments;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
