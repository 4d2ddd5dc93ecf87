package com.google.b.d;

import com.google.b.b.a.h;
import com.google.b.b.v;

final class b extends v {
    @Override
    public final void a(a_2 reader) {
        if(reader instanceof h) {
            ((h)reader).o();
        } else {
            // A stored 0 is first replaced by reader.r(). Then 13, 12 and 14 map to 9, 8 and 10,
            // and any other value throws.
            int peeked = reader.a;
            if(peeked == 0) {
                peeked = reader.r();
            }

            if(peeked == 13) {
                reader.a = 9;
            } else if(peeked == 12) {
                reader.a = 8;
            } else {
                if(peeked != 14) {
                    throw new IllegalStateException("Expected a name but was " + reader.f() + reader.s());
                }

                reader.a = 10;
            }
        }

    }
}
