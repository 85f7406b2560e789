package app.norritro

/** The owner of a brush-scaling task (the feature view model that asked for it). */
class StickerHost(val owner: Any)
