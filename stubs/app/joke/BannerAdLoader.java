package app.joke;

/**
 * Stand-in for the ad SDK's start-up loader that ApplicationController creates; the ad SDK is not
 * rebuilt here, so there is nothing to start.
 */
public class BannerAdLoader {
}
