// Stand-in for AMap's 3D map SDK (com.amap.api:3dmap): a camera move, see CameraUpdateFactory (the plain map has no camera).
package com.amap.api.maps;

public class CameraUpdate {
}
