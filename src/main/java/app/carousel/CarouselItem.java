package app.carousel;

/** One entry of DebugCarouselDecoration's items; the decoration draws a keyline per entry. */
public final class CarouselItem {
}
