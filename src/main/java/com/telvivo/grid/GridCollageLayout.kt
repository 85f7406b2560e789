package com.telvivo.grid

/** The grid (line-cut) collage layouts, as the views and previews name them. */
typealias GridCollageLayout = QueShotLayout
