// Stand-in for React Native's ReactHost (the new architecture's host); nothing runs behind it here.
package com.facebook.react;

public interface ReactHost {
}
