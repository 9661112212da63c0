/*
 * Stand-in for the Baidu map SDK's overlay (not served here): a layer of a map view.
 */
package com.baidu.mapapi.map;

public class Overlay {
}
