package touch;

/** The sticker canvas events (listener.StickerListener) under the name the icon actions of app.util.AppUtils implement. */
public interface StickerListener extends listener.StickerListener
{
}
