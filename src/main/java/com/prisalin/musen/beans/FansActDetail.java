package com.prisalin.musen.beans;

/**
 * A fan activity in lists (MovieFanTop/Bottom, FansActBean, ShouCangGoods): the fields of YQnews.
 */
public class FansActDetail extends YQnews {
}
