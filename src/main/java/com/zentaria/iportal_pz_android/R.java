package com.zentaria.iportal_pz_android;

public final class R {
}
