/*
 * Holds one address entry's id and name; toString returns only the name.
 */
package com.telrevio.zdj.widget.pickview.bean;

public   class AddressBean {
        public String id;
        public String name;

        @Override
        public String toString() {
            return name;
        }
    }
