package com.garbeno.domain.data.remote.dacast

/**
 * The theme's watermark object; none of its fields is read.
 */
class JsonResponseWatermark
