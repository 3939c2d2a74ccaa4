package com.galvirix.luchengjia.base;

import androidx.fragment.app.Fragment;

/**
 * BaseLazyFragment 的父类
 */
public abstract class LazyFragment extends Fragment {
}
