package com.prisalin.musen.fragments;

/**
 * The collection list under the name MyActivity's initFragment uses.
 */
public class MyShouCangFragment1 extends MyShouCangFragment {
}
