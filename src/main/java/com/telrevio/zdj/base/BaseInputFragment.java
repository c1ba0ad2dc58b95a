/*
 * Fragment base whose static factory creates any fragment class by reflection and attaches an
 * arguments bundle, which onCreate then stores in args for subclasses.
 */
package com.telrevio.zdj.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class BaseInputFragment extends Fragment {
    protected Bundle args;

    public static <T extends Fragment> T newInstance(Class clazz, Bundle args) {
        Fragment fragment = null;
        try {
            // Class.newInstance needs an accessible no-argument constructor on clazz.
            fragment = (Fragment) clazz.newInstance();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        fragment.setArguments(args);
        // Unchecked cast, so the caller's target type must match clazz.
        return (T) fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        args = getArguments();
    }
}
