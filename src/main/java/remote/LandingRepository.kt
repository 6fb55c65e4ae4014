package remote

/** The landing screens' repository; SplashActivity makes it on first use of its lazy value. */
class LandingRepository
